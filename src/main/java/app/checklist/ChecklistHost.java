/*
 * Carries the single TaskDialog reference that the subtask rows need to reach the sheet they edit;
 * it is set once and never replaced.
 */
package app.checklist;

import app.dialogs.TaskDialog;

/**
 * Host of the add-task sheet's subtask editor (ChecklistAdapter mode 0): the sheet whose subtask
 * list the rows edit.
 */
public final class ChecklistHost {
    public final TaskDialog dialog;

    public ChecklistHost(TaskDialog dialog) {
        this.dialog = dialog;
    }
}
