/*
 * Its three fields start null and are set from outside after construction; the constructor only
 * passes the cell view up to E2.i.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

/**
 * One day cell of the daily screen's week strip: weekday letter, day number and the highlight
 * behind them. DailyFragmentCallbacks finds the three views; the cell view itself is E2.i's b.
 */
public final class DayViewHolder extends E2.i {
    public TextView weekdayText;
    public TextView dayText;
    public View highlight;

    public DayViewHolder(View view) {
        super(view);
    }
}
