/*
 * One row of a widget list: type 0 is a parent task with its hasSubtasks flag, and type 1 is a
 * subtask; the unused reference stays null.
 */
package app.widget;

import app.check.SubCheck;
import app.check.TaskItem;

public final class ListItem {
    public final int type;
    public TaskItem task;
    public boolean hasSubtasks;
    public SubCheck subtask;

    public ListItem(TaskItem task, boolean hasSubtasks) {
        this.type = 0;
        this.task = task;
        this.hasSubtasks = hasSubtasks;
    }

    public ListItem(SubCheck subtask) {
        this.type = 1;
        this.subtask = subtask;
    }
}
