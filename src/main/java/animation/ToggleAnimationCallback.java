/*
 * Holds everything the end-of-animation step needs as untyped fields fixed at construction, and
 * run() casts them by kind. For kind 2, adapter, holder and item must be a TaskAdapter, a
 * TaskViewHolder and a TaskItem. For any other kind they must be a TaskCheckAdapter, a
 * SimpleTaskHolder and a SubCheck.
 */
package animation;

import app.check.SubCheck;
import app.check.TaskItem;
import app.todo.list.SimpleTaskHolder;
import app.todo.list.TaskAdapter;
import app.todo.list.TaskCheckAdapter;
import app.todo.list.TaskViewHolder;

/**
 * Runs when the check pop-in animation of a row that was just marked done ends: the row shows the
 * done icon (while it still shows the same position) and the change is handed on to be stored.
 * Kind 2 is a task row of TaskAdapter, kind 3 a subtask row of TaskCheckAdapter.
 */
public final class ToggleAnimationCallback implements Runnable {
    public final Object adapter;
    public final Object holder;
    public final Object item;
    public final int position;
    public final int kind;

    public ToggleAnimationCallback(Object adapter, Object holder, Object item, int position, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                TaskAdapter taskAdapter = (TaskAdapter) adapter;
                TaskViewHolder row = (TaskViewHolder) holder;
                // While the animation ran, the holder may have been rebound to another row.
                // Comparing its current adapter position with the captured one keeps the icon off
                // the wrong row, while the change is still reported either way.
                if (row.getAdapterPosition() == position) {
                    row.checkIcon.setImageDrawable(taskAdapter.checkDrawable);
                }
                taskAdapter.listener.onTaskChanged((TaskItem) item);
                break;
            }
            default: {
                TaskCheckAdapter checkAdapter = (TaskCheckAdapter) adapter;
                SimpleTaskHolder row = (SimpleTaskHolder) holder;
                if (row.getAdapterPosition() == position) {
                    row.icon.setImageDrawable(checkAdapter.doneDrawable);
                }
                checkAdapter.listener.updateCompletion((SubCheck) item);
                break;
            }
        }
    }
}
