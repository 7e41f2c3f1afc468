/*
 * Styles the day cells for the calendar library and serves as the single click listener for all of
 * them. bind stores each cell's LocalDate in its tag. onClick reads that tag back, moves the
 * shared selection in ThemeUtils and asks the calendar to rebind only the old and new dates, which
 * runs bind again to restyle them. Selection wins over today when both fall on the same date.
 */
package calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.TextView;

import app.theme.ThemeUtils;
import app.ui.Languages;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.MonthDayBinder;
import com.kizitonwose.calendar.view.ViewContainer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Day cells of ThemeUtils.showDatePickerDialog's calendar. Each cell is a TextView with the day
 * number. The selected date (ThemeUtils.calendarSelectedDate) sits on the accent drawable in the
 * on-primary colour; today sits on the today drawable in the primary-container colours; days of
 * the neighbouring months are hidden. Tapping a day of the month selects it and shows it in the
 * dialog's date label.
 */
public final class CalendarDayBinder implements MonthDayBinder<ViewContainer>, View.OnClickListener {
    public final int todayTextColor;
    public final Typeface normalTypeface;
    public final int cellInset;
    public final int todayColor;
    public final Drawable selectedBackground;
    public final Typeface boldTypeface;
    public final int selectedTextColor;
    public final Drawable todayBackground;
    /**
     * calendarView receives the change notifications after a tap, and dateLabel shows the tapped
     * date.
     */
    public final CalendarView calendarView;
    public final TextView dateLabel;
    public final Context context;

    public CalendarDayBinder(int todayTextColor, Typeface normalTypeface, int cellInset, int todayColor,
            Drawable selectedBackground, Typeface boldTypeface, int selectedTextColor,
            Drawable todayBackground, CalendarView calendarView, TextView dateLabel, Context context) {
        this.todayTextColor = todayTextColor;
        this.normalTypeface = normalTypeface;
        this.cellInset = cellInset;
        this.todayColor = todayColor;
        this.selectedBackground = selectedBackground;
        this.boldTypeface = boldTypeface;
        this.selectedTextColor = selectedTextColor;
        this.todayBackground = todayBackground;
        this.calendarView = calendarView;
        this.dateLabel = dateLabel;
        this.context = context;
    }

    // The text colours of the day layout, kept for ordinary days.
    private ColorStateList dayTextColors;

    @Override
    public ViewContainer create(View view) {
        // create runs before any bind, so the colours are captured from the first cell before bind
        // can overwrite them; plain days get them back later.
        if (dayTextColors == null) dayTextColors = ((TextView) view).getTextColors();
        return new ViewContainer(view);
    }

    @Override
    public void bind(ViewContainer container, CalendarDay day) {
        // Cells are recycled between dates, so every branch below sets visibility, listener,
        // background, colour and typeface again.
        TextView cell = (TextView) container.getView();
        LocalDate date = day.getDate();
        cell.setText(String.valueOf(date.getDayOfMonth()));
        // The tag carries the date to onClick, which only receives the view.
        cell.setTag(date);
        // Neighbouring-month days are made INVISIBLE rather than removed, so they keep their space
        // in the grid; their listener is cleared so they cannot be tapped.
        if (day.getPosition() != DayPosition.MonthDate) {
            cell.setVisibility(View.INVISIBLE);
            cell.setOnClickListener(null);
            return;
        }
        cell.setVisibility(View.VISIBLE);
        cell.setOnClickListener(this);
        // Checked before today, so a selected today shows the selected style. Comparing with a
        // null selection gives false, so with nothing selected no cell takes this branch.
        if (date.equals(ThemeUtils.calendarSelectedDate)) {
            cell.setBackground(inset(selectedBackground));
            cell.setTextColor(selectedTextColor);
            cell.setTypeface(boldTypeface);
        } else if (date.equals(LocalDate.now())) {
            // Tinted on every bind so the today mark is always in todayColor; a null today
            // drawable leaves the cell with no mark.
            if (todayBackground != null) todayBackground.setTint(todayColor);
            cell.setBackground(inset(todayBackground));
            cell.setTextColor(todayTextColor);
            cell.setTypeface(boldTypeface);
        } else {
            // Clearing the background and restoring the captured colours undoes an earlier
            // selected or today style on a recycled cell.
            cell.setBackground(null);
            cell.setTextColor(dayTextColors);
            cell.setTypeface(normalTypeface);
        }
    }

    @Override
    public void onClick(View view) {
        // Only month-date cells get this listener, so the tag is always a LocalDate set by bind.
        LocalDate date = (LocalDate) view.getTag();
        LocalDate previous = ThemeUtils.calendarSelectedDate;
        // Tapping the already selected day changes nothing and skips the rebinds.
        if (date.equals(previous)) return;
        // The selection must change before the notifications, because bind reads it to choose each
        // cell's style. The old date is rebound to drop its mark and the new date to show it.
        ThemeUtils.calendarSelectedDate = date;
        if (previous != null) calendarView.notifyDateChanged(previous);
        calendarView.notifyDateChanged(date);
        // The same format as the label ThemeUtils sets when the dialog opens.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEE MMM dd", Languages.getAppLocale(context));
        // dd pads the day of the month to two digits, so day 5 shows as 05.
        dateLabel.setText(formatter.format(date));
    }

    // The mark is drawn a little inside the cell so that it does not touch the neighbouring cells.
    // Only one cell shows each mark at a time, so the cells can share the drawables.
    private Drawable inset(Drawable drawable) {
        // Wraps the shared drawable in a new InsetDrawable on each bind, insetting all four sides
        // by cellInset pixels; null gives a cell with no background.
        return drawable == null ? null : new InsetDrawable(drawable, cellInset);
    }
}
