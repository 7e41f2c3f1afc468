/*
 * Routes clicks on the task history screen by action code. 0 closes the activity, 1 opens a date
 * picker, 2 leaves search mode and 3 enters it, and any other value opens the sort popup.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.taldenex.todo.Activities.TaskHistoryActivity;

import java.time.LocalDate;

import app.theme.ThemeUtils;
import app.helpers.DragHelperBase;

// TaskHistoryActivity Event Listener bindings
public final class TaskHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final TaskHistoryActivity activity;

    public TaskHistoryClickListener(TaskHistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                TaskHistoryActivity activity = this.activity;
                int i = TaskHistoryActivity.defaultFilter;
                activity.finish();
                break;
            case 1:
                TaskHistoryActivity activity2 = this.activity;
                int i2 = TaskHistoryActivity.defaultFilter;
                // The picker starts at today, and the chosen date goes to TaskCallbacks mode 2,
                // bound to this activity.
                ThemeUtils.showDatePickerDialog(activity2, LocalDate.now(), new TaskCallbacks(2, activity2));
                break;
            case 2:
                TaskHistoryActivity activity3 = this.activity;
                int i3 = TaskHistoryActivity.defaultFilter;
                activity3.setSearchMode(false);
                break;
            case 3:
                TaskHistoryActivity activity4 = this.activity;
                int i4 = TaskHistoryActivity.defaultFilter;
                activity4.setSearchMode(true);
                break;
            default:
                TaskHistoryActivity activity5 = this.activity;
                // The sort popup is anchored to the clearButton view, cast to ImageView. Its
                // choices go to a new TaskHistoryCallbacks for this activity, which re-sorts
                // historyTasks.
                DragHelperBase.showSortPopup(activity5, (ImageView) activity5.binding.clearButton, new TaskHistoryCallbacks(activity5));
                break;
        }

    }
}
