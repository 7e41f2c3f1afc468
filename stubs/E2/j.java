package E2;

import android.view.View;

import com.kizitonwose.calendar.core.WeekDay;
import com.kizitonwose.calendar.view.WeekDayBinder;

/**
 * Stand-in for the kizitonwose calendar's WeekDayBinder under its shrunk name: the real create and
 * bind hand on to e and b, which the app implements; b gets the day as C2.f.
 */
public interface j extends WeekDayBinder<i> {
    /** create */
    i e(View view);

    /** bind */
    void b(i container, Object data);

    @Override
    default i create(View view) {
        return e(view);
    }

    @Override
    default void bind(i container, WeekDay data) {
        // Each bind wraps the day in a new C2.f, so b never receives the WeekDay itself.
        b(container, new C2.f(data));
    }
}
