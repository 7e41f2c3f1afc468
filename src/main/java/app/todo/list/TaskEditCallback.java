/*
 * Applies an edit at a stored position. As a text callback, it renames the sub-item at that index,
 * refreshes its row, saves it and refreshes all widgets. As an accessibility command, it passes
 * the same int to the side sheet's setState.
 */
package app.todo.list;

import android.content.Context;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import app.check.SubCheck;
import app.widget.util.WidgetUtils;
import callbacks.TextInputCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Serves two roles with one owner field. The owner must be a SubtaskListBinder for text input and a
 * SideSheetBehavior for view events.
 */
public final class TaskEditCallback implements TextInputCallback, AccessibilityViewCommand {
    public final Object owner;
    /**
     * A list index in onSaveNote, a sheet state in perform.
     */
    public final int position;

    public TaskEditCallback(int i, Object owner) {
        this.owner = owner;
        this.position = i;
    }

    @Override
    public void onSaveNote(String str) {
        SubtaskListBinder taskListDialog = (SubtaskListBinder) this.owner;
        SubCheck subTaskEntity = (SubCheck) taskListDialog.tasks.get(this.position);
        subTaskEntity.name = str;
        // The position must still be valid in tasks, or get throws IndexOutOfBoundsException. The
        // row is notified before the database write.
        taskListDialog.adapter.notifyItemChanged(this.position);
        Context context = taskListDialog.context;
        DatabaseHelper.getInstance(context).subtaskDao().updateSubCheck(subTaskEntity);
        WidgetUtils.refreshAllWidgets(context);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((SideSheetBehavior) this.owner).setState(this.position);
        return true;
    }
}
