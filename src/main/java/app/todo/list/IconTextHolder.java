/*
 * Holds the icon and title views of one GroupedTaskAdapter row; the adapter assigns both right
 * after construction.
 */
package app.todo.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ViewHolder;

public final class IconTextHolder extends ViewHolder {
    public ImageView icon;
    public TextView title;

    public IconTextHolder(View view) {
        super(view);
    }
}
