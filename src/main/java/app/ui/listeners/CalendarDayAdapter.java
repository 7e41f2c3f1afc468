/*
 * Binds each day cell of a month calendar. create finds the cell's text and highlight views, and
 * bind styles them from the date, today and the shared list of done dates. Every typeface, colour
 * and background is passed in once at construction, so bind only compares dates and picks among
 * them.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.calendar.DayViewHolder;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.view.MonthDayBinder;
import com.taldenex.todo.Activities.HabitDetailsActivity;
import com.taldenex.todo.R;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * Day cells of the habit details month calendar. Days the habit was done get the habit-coloured
 * background of their place in a run of done days (single, start, middle or end), in bold and in
 * the habit's contrasting text colour; today, when not done, gets the today background; future
 * days are dimmed. Days of the neighbouring months stay empty.
 */
public final class CalendarDayAdapter implements MonthDayBinder<DayViewHolder> {
    public final HabitDetailsActivity activity;
    public final int textColor;
    public final Typeface typeface;
    public final int futureTextColor;
    public final Drawable todayDrawable;
    /**
     * Checked with contains for each cell and for its two neighbours, so the order of the list and
     * any duplicates in it do not matter.
     */
    public final ArrayList<LocalDate> doneDates;
    public final Typeface boldTypeface;
    public final Drawable middleDay;
    public final Drawable singleDay;
    public final Drawable endDay;
    public final Drawable startDay;

    public CalendarDayAdapter(HabitDetailsActivity activity, int textColor, Typeface typeface, int futureTextColor,
            Drawable todayDrawable, ArrayList<LocalDate> doneDates, Typeface boldTypeface, Drawable middleDay,
            Drawable singleDay, Drawable endDay, Drawable startDay) {
        this.activity = activity;
        this.textColor = textColor;
        this.typeface = typeface;
        this.futureTextColor = futureTextColor;
        this.todayDrawable = todayDrawable;
        this.doneDates = doneDates;
        this.boldTypeface = boldTypeface;
        this.middleDay = middleDay;
        this.singleDay = singleDay;
        this.endDay = endDay;
        this.startDay = startDay;
    }

    @Override
    public DayViewHolder create(View view) {
        DayViewHolder holder = new DayViewHolder(view);
        holder.dayText = view.findViewById(R.id.habit_day_text);
        holder.highlight = view.findViewById(R.id.habit_day_highlight);
        return holder;
    }

    @Override
    public void bind(DayViewHolder holder, CalendarDay day) {
        LocalDate date = day.getDate();
        // Cells are reused, so the highlight is cleared first; without this a recycled cell would
        // keep an earlier day's run background.
        holder.highlight.setBackground(null);
        // Days of the previous or next month that appear in the grid are blanked and skip all the
        // styling below.
        if (day.getPosition() != DayPosition.MonthDate) {
            holder.dayText.setText("");
            return;
        }
        holder.dayText.setText(String.valueOf(date.getDayOfMonth()));
        holder.dayText.setTypeface(typeface);
        // Typeface and colour are reset on every bind, so a cell that was bold before returns to
        // normal before the done check.
        holder.dayText.setTextColor(date.isAfter(LocalDate.now()) ? futureTextColor : textColor);
        if (doneDates.contains(date)) {
            // Neighbours are checked across month ends too. With the 4th, 5th and 6th done, the
            // 4th gets startDay, the 5th middleDay and the 6th endDay; a lone done day gets
            // singleDay.
            boolean before = doneDates.contains(date.minusDays(1));
            boolean after = doneDates.contains(date.plusDays(1));
            Drawable background = before ? (after ? middleDay : endDay) : (after ? startDay : singleDay);
            holder.highlight.setBackground(background);
            holder.dayText.setTypeface(boldTypeface);
            // Done days use the activity's textColor field, not this adapter's textColor.
            holder.dayText.setTextColor(activity.textColor);
        } else if (date.isEqual(LocalDate.now())) {
            holder.highlight.setBackground(todayDrawable);
        }
    }
}
