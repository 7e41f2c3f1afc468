/*
 * Reacts to the two switches of a habit's details screen by changing the activity's Habit in
 * place, saving it and then setting up its reminder again from the new state.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.actions.ActionHandler;
import app.check.Habit;

import com.taldenex.todo.Activities.HabitDetailsActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

/**
 * The two switches of the habit details screen; kind 0 pauses the habit, kind 1 turns its reminder
 * on or off. Each change is saved, the controls follow it, and the reminder is cancelled and set
 * again only while the habit is running with its reminder on.
 */
public final class HabitSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final HabitDetailsActivity activity;
    public final int kind;

    public HabitSwitchListener(HabitDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Habit habit = activity.habit;
        if (kind == 0) {
            // Pausing also disables the other controls, and resuming enables them again.
            habit.disabled = isChecked;
            activity.setControlsEnabled(!isChecked);
        } else {
            habit.remind = isChecked;
            activity.setReminderEnabled(isChecked);
        }
        DatabaseHelper.getInstance(activity).habitDao().update(habit);
        // The reminder is always cancelled, then scheduled again only if the saved habit is
        // running with its reminder on. Pausing a habit whose reminder is on therefore leaves it
        // with none.
        ActionHandler.getInstance(activity).cancelHabitNotification(habit);
        if (!habit.disabled && habit.remind) {
            ActionHandler.getInstance(activity).scheduleHabitNotification(habit);
        }
    }
}
