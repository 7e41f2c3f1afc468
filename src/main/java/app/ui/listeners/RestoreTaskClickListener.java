/*
 * Puts a task back into the history screen's lists after reloading it by id from the database. The
 * restored entry therefore reflects the stored row rather than the captured TaskItem.
 */
package app.ui.listeners;

import android.view.View;

import com.taldenex.todo.Activities.TaskHistoryActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import app.check.TaskItem;

public final class RestoreTaskClickListener implements View.OnClickListener {
    public final TaskHistoryActivity activity;
    public final TaskItem task;
    public final int sortedIndex;
    public final int historyIndex;
    public final int insertIndex;

    public RestoreTaskClickListener(TaskHistoryActivity activity, TaskItem task, int sortedIndex, int historyIndex, int insertIndex) {
        this.activity = activity;
        this.task = task;
        this.sortedIndex = sortedIndex;
        this.historyIndex = historyIndex;
        this.insertIndex = insertIndex;
    }

    @Override
    public final void onClick(View v) {
        int i = TaskHistoryActivity.defaultFilter;
        TaskHistoryActivity activity = this.activity;
        TaskItem currentTask = DatabaseHelper
                .getInstance(activity)
                .taskDao()
                .findById(task.id);

        // If the row no longer exists, nothing changes. sortedIndex and historyIndex must lie
        // between 0 and their list's size, or add throws IndexOutOfBoundsException.
        if (currentTask != null) {
            activity.allTasks.add(sortedIndex, currentTask);
            activity.historyTasks.add(historyIndex, currentTask);
            // The insertion is announced at insertIndex before the full allTasks list is handed to
            // the adapter.
            activity.adapter.notifyItemInserted(insertIndex);
            activity.adapter.updateItems(activity.allTasks);
            activity.updateEmptyState();
            activity.searchVisible = true;
        }
    }
}
