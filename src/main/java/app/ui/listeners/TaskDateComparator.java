/*
 * Compares two TaskItems for the task history screen, with kind picking the rule. Kind 0 puts
 * tasks that are not done before done ones, because Boolean.compare ranks false below true, and
 * then reverses compareDates on doneDate. Kind 1 uses only that reversed doneDate order. Kind 2
 * puts done tasks first and then reverses compareDates on doingDate. Any other kind uses
 * compareDates on doingDate in its natural order.
 */
package app.ui.listeners;

import com.taldenex.todo.Activities.TaskHistoryActivity;

import app.check.TaskItem;

import java.util.Comparator;

public final class TaskDateComparator implements Comparator {
    public final TaskHistoryCallbacks callbacks;
    public final int kind;

    public TaskDateComparator(TaskHistoryCallbacks callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int compare = Boolean.compare(((TaskItem) obj).done, ((TaskItem) obj2).done);
                if (compare != 0) {
                    return compare;
                }
                return TaskHistoryActivity.compareDates(((TaskItem) obj2).doneDate, ((TaskItem) obj).doneDate);
            case 1:
                return TaskHistoryActivity.compareDates(((TaskItem) obj2).doneDate, ((TaskItem) obj).doneDate);
            case 2:
                int compare2 = Boolean.compare(((TaskItem) obj2).done, ((TaskItem) obj).done);
                if (compare2 != 0) {
                    return compare2;
                }
                return TaskHistoryActivity.compareDates(((TaskItem) obj2).doingDate, ((TaskItem) obj).doingDate);
            default:
                return TaskHistoryActivity.compareDates(((TaskItem) obj).doingDate, ((TaskItem) obj2).doingDate);
        }
    }
}
