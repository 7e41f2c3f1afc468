/*
 * Each arrow has its own instance, built with its bound and direction. A click reads the month on
 * screen, stops if that month is the bound, steps one month, records it and scrolls the calendar
 * there.
 */
package calendar;

import android.view.View;

import app.theme.ThemeUtils;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.view.CalendarView;

import java.time.YearMonth;

/**
 * The month arrows of ThemeUtils.showDatePickerDialog. kind 0 goes to the previous month, kind 1
 * to the next; neither goes past boundMonth, the first or last month of the calendar. The month
 * reached is kept in ThemeUtils.currentMonth.
 */
public final class CalenderClickListener implements View.OnClickListener {
    public final YearMonth boundMonth;
    public final CalendarView calendarView;
    public final int kind;

    public CalenderClickListener(YearMonth boundMonth, CalendarView calendarView, int kind) {
        this.boundMonth = boundMonth;
        this.calendarView = calendarView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The month in view: the calendar may have been swiped since ThemeUtils.currentMonth was set.
        CalendarMonth visible = calendarView.findFirstVisibleMonth();
        // ThemeUtils.currentMonth is only the fallback when no month is visible.
        YearMonth month = visible != null ? visible.getYearMonth() : ThemeUtils.currentMonth;
        // With no month from either source, the click does nothing. Equality with boundMonth is
        // what keeps scrolling inside the calendar's range.
        if (month == null || month.equals(boundMonth)) return;
        switch (kind) {
            case 0:
                month = month.minusMonths(1);
                break;
            case 1:
                month = month.plusMonths(1);
                break;
            default:
                // Any other kind fails on the first click.
                throw new IllegalStateException("Unknown kind " + kind);
        }
        // Recorded before scrolling, so the stored month is already the target while the smooth
        // scroll is still running.
        ThemeUtils.currentMonth = month;
        calendarView.smoothScrollToMonth(month);
    }
}
