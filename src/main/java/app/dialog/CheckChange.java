/*
 * Listener bound to one task. A check change first writes the flag into that same TaskItem, then
 * saves the whole row through the task DAO, then calls the handler. That order lets the handler
 * see the stored value.
 */
package app.dialog;

import android.content.Context;
import android.widget.CompoundButton;

import app.actions2.TaskActionHandler;
import app.check.TaskItem;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

/**
 * The task options popup's "pass on" box: an unfinished task with it set moves on to the next
 * days until done. The flag is stored at once and the handler's screen is told.
 */
public final class CheckChange implements CompoundButton.OnCheckedChangeListener {
    public final TaskItem item;
    public final Context context;
    public final TaskActionHandler handler;

    public CheckChange(TaskItem item, Context context, TaskActionHandler handler) {
        this.item = item;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Returns without a database write or a refresh when the flag already equals the new
        // state.
        if (item.passOn == checked) return;
        item.passOn = checked;
        DatabaseHelper.getInstance(context).taskDao().update(item);
        handler.onTaskUpdated();
    }
}
