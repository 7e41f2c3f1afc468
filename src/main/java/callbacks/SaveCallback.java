/*
 * Implemented by the sheet's host. A new task and its subtasks arrive in one call, with the
 * subtasks as a list beside their parent task.
 */
package callbacks;

import java.util.List;

import app.check.SubCheck;
import app.check.TaskItem;

/**
 * Result of the add-task sheet (app.dialogs.TaskDialog): the new task with its subtasks, a tap on
 * the reminder option, which needs pro, and the sheet's closing.
 */
public interface SaveCallback {
    void saveTaskWithSubtasks(TaskItem task, List<SubCheck> subtasks);

    void scheduleReminder();

    void onDismiss();
}
