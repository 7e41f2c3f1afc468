/*
 * Receives results from the habit detail screen's date, repeat, time and edit pickers and writes
 * each into the activity's current habit, saving it through habitDao().update() and refreshing the
 * matching text. All four callbacks change activity.habit directly, so they act on whatever habit
 * the activity holds when they fire.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.actions.ActionHandler;
import app.callbacks.OnDateSelectedListener;
import app.callbacks.OnRepeatSelectedListener;
import app.callbacks.OnTimeSetListener;
import app.planner.callbacks.HabitActionListener;
import app.check.Habit;
import app.check.TaskItem;
import app.ui.AppUtils;

import com.taldenex.todo.Activities.HabitDetailsActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;

public final class HabitDetailsCallbacks implements OnTimeSetListener, OnRepeatSelectedListener, OnDateSelectedListener, HabitActionListener {

    public final HabitDetailsActivity activity;

    public HabitDetailsCallbacks(HabitDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onRepeatSelected(int days) {
        activity.binding.remindDaysText.setText(AppUtils.formatDaysCount(activity, days));
        activity.habit.repeatDay = days;
        DatabaseHelper.getInstance(activity).habitDao().update(activity.habit);
    }

    @Override public void onTimeSet(long epochMillis) {
        activity.habit.remindTime = epochMillis;
        DatabaseHelper.getInstance(activity).habitDao().update(activity.habit);
        activity.binding.reminderTimeText.setText(AppUtils.formatTime(activity, epochMillis));
        // The old notification is always cancelled; a new one is scheduled only when the habit is
        // not disabled and remind is set.
        ActionHandler.getInstance(activity).cancelHabitNotification(activity.habit);
        if (!activity.habit.disabled && activity.habit.remind)
            ActionHandler.getInstance(activity).scheduleHabitNotification(activity.habit);
    }

    @Override public void onItemAction(Habit habit) {
        // The edited habit replaces the activity's copy before saving, so later callbacks and the
        // rebind use it.
        activity.habit = habit;
        DatabaseHelper.getInstance(activity).habitDao().update(activity.habit);
        // The habit's companion task (habitId) mirrors its title, so it is rewritten after the
        // habit is saved.
        TaskItem _task = DatabaseHelper.getInstance(activity).taskDao().findByHabitId(activity.habit.id);
        _task.name = activity.habit.name;
        DatabaseHelper.getInstance(activity).taskDao().update(_task);
        // The screen is rebound only after both the habit and its task have been saved.
        activity.bindHabit();
    }

    @Override public void onDateSelected(LocalDate date) {
        activity.habit.startDate = date;
        ((TextView) activity.binding.startDateText).setText(AppUtils.formatDateWithRelative(activity, date));
        DatabaseHelper.getInstance(activity).habitDao().update(activity.habit);
    }
}
