package E2;

import android.view.View;

import com.kizitonwose.calendar.view.ViewContainer;

/**
 * Stand-in for the kizitonwose calendar's ViewContainer under its shrunk name: b is its view.
 */
public class i extends ViewContainer {
    /** getView */
    public final View b;

    public i(View view) {
        super(view);
        this.b = view;
    }
}
