/*
 * Gives the month calendar's code one final field per view, with the CalendarView among them. The
 * constructor only assigns, so every view has to be found before this binding is built.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.kizitonwose.calendar.view.CalendarView;

/**
 * Views of the month calendar included in the habit details layout, looked up under the include's
 * root: previous and next month, the calendar, the seven weekday headers and the month title.
 */
public final class CalendarBinding {
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final CalendarView calendarView;
    /**
     * weekDay1 to weekDay7 are the header cells in column order; which weekday name goes into each
     * cell is left to the code that fills them.
     */
    public final TextView weekDay1;
    public final TextView weekDay2;
    public final TextView weekDay3;
    public final TextView weekDay4;
    public final TextView weekDay5;
    public final TextView weekDay6;
    public final TextView weekDay7;
    public final TextView monthTitle;

    /**
     * The seven weekday parameters all share one type, so their order here is the only thing that
     * keeps each column in its place.
     */
    public CalendarBinding(ImageView previousButton, ImageView nextButton, CalendarView calendarView,
            TextView weekDay1, TextView weekDay2, TextView weekDay3, TextView weekDay4, TextView weekDay5,
            TextView weekDay6, TextView weekDay7, TextView monthTitle) {
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.calendarView = calendarView;
        this.weekDay1 = weekDay1;
        this.weekDay2 = weekDay2;
        this.weekDay3 = weekDay3;
        this.weekDay4 = weekDay4;
        this.weekDay5 = weekDay5;
        this.weekDay6 = weekDay6;
        this.weekDay7 = weekDay7;
        this.monthTitle = monthTitle;
    }
}
