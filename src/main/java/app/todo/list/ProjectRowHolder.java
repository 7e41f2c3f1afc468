/*
 * Plain view holder for a project row: the constructor only passes the root view up, so the five
 * view fields stay null until whoever creates the holder assigns them.
 */
package app.todo.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ViewHolder;

/**
 * Holds a task row's icon, title, tappable row area and its two side-action views.
 */
public final class ProjectRowHolder extends ViewHolder {
    public View leftAction;
    public ImageView icon;
    public View rowView;
    public View rightAction;
    public TextView title;

    public ProjectRowHolder(View view) {
        super(view);
    }
}
