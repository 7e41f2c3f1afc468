package C2;

import com.kizitonwose.calendar.core.WeekDay;

import java.time.LocalDate;

/**
 * Stand-in for the kizitonwose calendar's WeekDay under its shrunk name: wraps the real day; h is
 * its date.
 */
public final class f {
    public final WeekDay day;
    /** getDate */
    public final LocalDate h;

    public f(WeekDay day) {
        this.day = day;
        this.h = day.getDate();
    }
}
