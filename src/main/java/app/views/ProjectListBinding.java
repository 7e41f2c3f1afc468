/*
 * Holds the list screen's views as final fields so the fragment and its listeners share one set of
 * references. The constructor only stores what it is given, so the caller must look the views up
 * and pass them in this parameter order.
 */
package app.views;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the habit list (layout project_list) that HabitListFragment keeps: the add button, the
 * list and the empty text.
 */
public final class ProjectListBinding {
    public final RelativeLayout root;
    public final TextView addButton;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public ProjectListBinding(RelativeLayout root, TextView addButton, RecyclerView recyclerView,
            TextView emptyText) {
        this.root = root;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
