/*
 * Click handler for the reminders screen: action 0 closes the activity, and any other value opens
 * a time picker.
 */
package app.ui.listeners;

import android.view.View;

import com.taldenex.todo.Activities.RemindersActivity;

import app.helpers.DragHelperBase;

public final class RemindersClickListener implements View.OnClickListener {
    public final RemindersActivity activity;
    public final int action;

    public RemindersClickListener(RemindersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                RemindersActivity activity = this.activity;
                int i = RemindersActivity.defaultValue;
                activity.finish();
                break;
            default:
                // The picker opens at the current dailyRemindTime and reports the choice to
                // TaskCallbacks mode 1, bound to this activity.
                DragHelperBase.showTimePickerDialog(this.activity, this.activity.dailyRemindTime, new TaskCallbacks(1, this.activity));
                break;
        }

    }
}
