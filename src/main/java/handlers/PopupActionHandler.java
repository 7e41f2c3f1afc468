/*
 * Carries out a chosen popup option on one subtask, working on the tasks list and adapter shared
 * through its SubtaskListBinder. The subtask's place is found with indexOf when the option is
 * chosen, not when the handler is built, so the position still matches even if rows moved while
 * the popup was open.
 */
package handlers;

import android.content.Context;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import app.check.SubCheck;
import app.theme.ThemeUtils;
import app.todo.list.TaskEditCallback;
import app.todo.list.SubtaskListBinder;
import app.widget.util.WidgetUtils;

/**
 * Carries out a subtask's options popup (TaskLongPressListener) for one subtask of a task row:
 * option 0 renames it (in ThemeUtils' text input dialog), option 1 deletes it.
 */
public final class PopupActionHandler {
    public final SubtaskListBinder row;
    public final SubCheck subtask;

    public PopupActionHandler(SubtaskListBinder row, SubCheck subtask) {
        this.row = row;
        this.subtask = subtask;
    }

    public void onOptionSelected(int option) {
        int position = row.tasks.indexOf(subtask);
        // The subtask may have left the row while the popup was open.
        if (position < 0) return;
        Context context = row.context;
        switch (option) {
            case 0:
                // The rename is handed off with the position found just now; TaskEditCallback
                // applies the new name to that row later.
                ThemeUtils.showTextInputDialog(context, subtask.name, new TaskEditCallback(position, row));
                break;
            // Every option other than 0 takes this path, not only 1.
            default:
                // The stored row goes first, then the list entry at the same position. The adapter
                // is told about that one position before any other change, and the widgets are
                // refreshed last so they redraw after the delete.
                DatabaseHelper.getInstance(context).subtaskDao().deleteById(subtask.id);
                row.tasks.remove(position);
                row.adapter.notifyItemRemoved(position);
                WidgetUtils.refreshAllWidgets(context);
                break;
        }
    }
}
