/*
 * Applies reminder switch changes on the reminders screen. Action 0 is the master switch, 1 the
 * daily reminder, 2 habit reminders and any other value project reminders. Each case writes its
 * own boolean preference, and the category cases also schedule or cancel notifications through
 * ActionHandler.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.taldenex.todo.Activities.RemindersActivity;

import java.util.ArrayList;

import app.actions.ActionHandler;
import app.check.Habit;
import app.check.ProjectEntity;

public final class RemindersCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RemindersActivity activity;
    public final int action;

    public RemindersCheckedListener(RemindersActivity remindersActivity, int action) {
        this.action = action;
        this.activity = remindersActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.action) {
            case 0:
                RemindersActivity remindersActivity = this.activity;
                int i = RemindersActivity.defaultValue;
                // The master state sets whether the child switches and the daily time control are
                // enabled, then each child is set checked to the same value. setChecked calls a
                // child's checked-change listener whenever its state actually changes.
                remindersActivity.binding.dailySwitch.setEnabled(z);
                remindersActivity.setDailyTimeEnabled(z);
                remindersActivity.binding.habitsSwitch.setEnabled(z);
                remindersActivity.binding.projectsSwitch.setEnabled(z);
                remindersActivity.prefs.edit().putBoolean("allReminders", z).apply();
                remindersActivity.binding.dailySwitch.setChecked(z);
                remindersActivity.binding.projectsSwitch.setChecked(z);
                remindersActivity.binding.habitsSwitch.setChecked(z);
            break;
            case 1:
                RemindersActivity remindersActivity2 = this.activity;
                int i2 = RemindersActivity.defaultValue;
                remindersActivity2.setDailyTimeEnabled(z);
                remindersActivity2.prefs.edit().putBoolean("dailyReminders", z).apply();
                // The daily notification is cancelled on every change and rescheduled at
                // dailyRemindTime only when the switch is turned on. Turning it on therefore
                // replaces any earlier schedule rather than adding a second one.
                ActionHandler.getInstance(remindersActivity2).cancelDailyNotification();
                if (z) {
                    ActionHandler.getInstance(remindersActivity2).scheduleDailyNotification(remindersActivity2.dailyRemindTime);
                    break;
                }
            break;
            case 2:
                RemindersActivity remindersActivity3 = this.activity;
                remindersActivity3.prefs.edit().putBoolean("habitsReminders", z).apply();
                // Every habit in habitList gets the same schedule or cancel; with an empty list,
                // only the preference is stored.
                for (Habit habit : (ArrayList<Habit>) remindersActivity3.habitList) {
                    if (z) {
                        ActionHandler.getInstance(remindersActivity3).scheduleHabitNotification(habit);
                        continue;
                    }
                    ActionHandler.getInstance(remindersActivity3).cancelHabitNotification(habit);
                }
            break;
            default:
                RemindersActivity remindersActivity4 = this.activity;
                remindersActivity4.prefs.edit().putBoolean("projectsReminders", z).apply();
                // Every project in projectList gets the same schedule or cancel; with an empty
                // list, only the preference is stored.
                for (ProjectEntity project : (ArrayList<ProjectEntity>) remindersActivity4.projectList) {
                    if (z) {
                        ActionHandler.getInstance(remindersActivity4).scheduleProjectNotification(project);
                        continue;
                    }
                    ActionHandler.getInstance(remindersActivity4).cancelProjectNotification(project);
                }
            break;
        }

    }
}
