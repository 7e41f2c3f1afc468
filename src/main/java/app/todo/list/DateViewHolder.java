/*
 * Holder for a date header row. TaskAdapter stores the context on it so binding can resolve the
 * app locale.
 */
package app.todo.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import recycler.ViewHolder;

public final class DateViewHolder extends ViewHolder {
    public TextView dateText;
    public Context context;

    public DateViewHolder(View itemView) {
        super(itemView);
    }
}
