/*
 * Kotlin one-argument callback used from Java. invoke casts target and value by kind and always
 * returns Unit.INSTANCE, because the caller expects a Unit result.
 */
package app.ui.scroll;

import android.content.Intent;
import android.widget.TextView;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.taldenex.todo.Activities.HabitDetailsActivity;

import java.time.format.DateTimeFormatter;

import app.planner.ui.ProjectSheetActionHandler;
import app.planner.ui.ProjectListSheet;
import app.planner.ui.TodoListPresenter;
import app.ui.Languages;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback; kind says what it is given and what it does.
 * Kind 2: a month calendar of HabitDetailsActivity scrolled to a month; the activity's current
 * month and title follow it.
 * Kind 3: the date picker's calendar scrolled; target is the header TextView showing the month.
 * Kinds 4, 5 and 6: the image picker built its intent; it is launched with the launcher that
 * receives the picked image (4: the project detail fragment of a TodoListPresenter, 5: a
 * ProjectListSheet, 6: the ProjectListSheet of a planner ProjectSheetActionHandler).
 */
public final class MonthScrollListener implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public MonthScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 2: {
                HabitDetailsActivity activity = (HabitDetailsActivity) target;
                // The month is stored on the activity before the title is formatted from it, so
                // the title and the activity's field always agree.
                activity.currentMonth = ((CalendarMonth) value).getYearMonth();
                // The pattern gives an abbreviated month name and a four-digit year, in the locale
                // that Languages.getAppLocale returns for this activity.
                activity.binding.calendar.monthTitle.setText(activity.currentMonth.format(
                        DateTimeFormatter.ofPattern("MMM yyyy", Languages.getAppLocale(activity))));
                break;
            }
            case 3: {
                TextView header = (TextView) target;
                header.setText(((CalendarMonth) value).getYearMonth().format(
                        DateTimeFormatter.ofPattern("MMM yyyy", Languages.getAppLocale(header.getContext()))));
                break;
            }
            case 4:
                ((TodoListPresenter) target).fragment.imagePicker.launch((Intent) value);
                break;
            case 5:
                ((ProjectListSheet) target).imagePicker.launch((Intent) value);
                break;
            // Every kind not listed above, not only 6, is cast to ProjectSheetActionHandler.
            default:
                ((ProjectSheetActionHandler) target).sheet.imagePicker.launch((Intent) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
