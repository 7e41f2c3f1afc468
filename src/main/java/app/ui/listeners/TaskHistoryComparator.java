/*
 * Orders TaskItems by creation date through TaskHistoryActivity.compareDates, using the same
 * comparison for every action value.
 */
package app.ui.listeners;

import com.taldenex.todo.Activities.TaskHistoryActivity;

import java.util.Comparator;

import app.check.TaskItem;

// TaskHistoryActivity Sort Methods
public final class TaskHistoryComparator implements Comparator {
    public final int action;
    public final TaskHistoryActivity activity;

    public TaskHistoryComparator(TaskHistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final int compare(Object entity1, Object entity2) {
        int action = this.action;
        TaskItem taskItem1 = (TaskItem) entity1;
        TaskItem taskItem2 = (TaskItem) entity2;
        switch (action) {
            case 0:
                int i2 = TaskHistoryActivity.defaultFilter;
                // The arguments are swapped, so the result is the reverse of compareDates(item1,
                // item2). For example, if compareDates ranks item1's date first, this comparator
                // ranks item2 first.
                return TaskHistoryActivity.compareDates(taskItem2.createDate, taskItem1.createDate);
            case 1:
                int i3 = TaskHistoryActivity.defaultFilter;
                return TaskHistoryActivity.compareDates(taskItem2.createDate, taskItem1.createDate);
            default:
                int i4 = TaskHistoryActivity.defaultFilter;
                return TaskHistoryActivity.compareDates(taskItem2.createDate, taskItem1.createDate);
        }
    }
}
