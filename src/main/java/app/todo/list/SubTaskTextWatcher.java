/*
 * Copies every change to a subtask name into two lists: the host dialog's subtasks and the
 * adapter's items, both at the holder's current binding position.
 */
package app.todo.list;

import android.text.Editable;
import android.text.TextWatcher;

import app.checklist.ChecklistHost;
import app.dialogs.TaskDialog;
import app.check.SubCheck;

public final class SubTaskTextWatcher implements TextWatcher {
    public final ChecklistAdapter adapter;
    public final EditViewHolder holder;

    public SubTaskTextWatcher(ChecklistAdapter adapter, EditViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Both lists are indexed with the same position. They must keep the same length and order, or
     * an edit lands on different subtasks in each.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ((SubCheck) ((TaskDialog) ((ChecklistHost) this.adapter.host).dialog).subtasks.get(this.holder.bindingPosition())).name = charSequence.toString();
        ((SubCheck) this.adapter.items.get(this.holder.bindingPosition())).name = charSequence.toString();
    }
}
