/*
 * onTaskChanged passes the changed task itself. onTaskLongClick also hands over the pressed row's
 * holder, so the screen gets both the row and its task.
 */
package app.callbacks;

import app.check.TaskItem;
import app.todo.list.TaskViewHolder;

/**
 * What a task list's rows report to the screen that owns them (daily list, project tasks, task
 * history): a task changed and must be stored, or a row was long-pressed.
 */
public interface ItemActionListener {
    void onTaskChanged(TaskItem task);

    void onTaskLongClick(TaskViewHolder holder, TaskItem task);
}
