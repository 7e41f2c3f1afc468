/*
 * Holds the check icon and title of one TaskCheckAdapter row; that adapter's onCreateViewHolder
 * fills both fields.
 */
package app.todo.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ViewHolder;

public final class SimpleTaskHolder extends ViewHolder {
    public ImageView icon;
    public TextView title;

    public SimpleTaskHolder(View view) {
        super(view);
    }
}
