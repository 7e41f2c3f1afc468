/*
 * Holder for a subtask editor row: the name field, plus the button that deletes that subtask.
 */
package app.todo.list;

import android.view.View;
import android.widget.EditText;

import recycler.ViewHolder;

public final class EditViewHolder extends ViewHolder {
    public EditText editor;

    public View deleteButton;

    public EditViewHolder(View itemView) {
        super(itemView);
    }
}
