/*
 * Long-press listener shared by task rows (kind 0) and project rows (any other kind). Each branch
 * bounces a view and then hands the item to its adapter's listener. Task rows go through
 * onTaskLongClick with their holder. Project rows go through showPopupMenu with the holder's row
 * view.
 */
package app.todo.list;

import android.view.View;

import app.check.ProjectEntity;
import app.check.TaskItem;
import app.theme.ThemeUtils;
import recycler.ViewHolder;
import recycler.ListAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final ListAdapter adapter;
    public final ViewHolder holder;
    public final Object item;

    /**
     * Adapter, holder and item are fixed when the row is bound. A recycled row therefore needs a
     * new listener on each bind to report its current item.
     */
    public ItemLongClickListener(ListAdapter listAdapter, ViewHolder baseViewHolder, Object obj, int i) {
        this.kind = i;
        this.adapter = listAdapter;
        this.holder = baseViewHolder;
        this.item = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 expects TaskAdapter, TaskViewHolder and TaskItem. Any other kind expects
        // ProjectAdapter, ProjectRowHolder and ProjectEntity. Both branches return true, so the
        // press is consumed.
        switch (this.kind) {
            case 0:
                TaskAdapter taskAdapter = (TaskAdapter) this.adapter;
                TaskViewHolder taskViewHolder = (TaskViewHolder) this.holder;
                taskAdapter.getClass();
                // Kind 0 bounces the holder's itemView, while the project branch bounces the view
                // the press arrived on.
                ThemeUtils.bounceView(taskViewHolder.itemView);
                taskAdapter.listener.onTaskLongClick(taskViewHolder, (TaskItem) this.item);
                return true;
            default:
                ProjectAdapter taskItemAdapter = (ProjectAdapter) this.adapter;
                taskItemAdapter.getClass();
                ThemeUtils.bounceView(view);
                ProjectRowHolder taskRowHolder = (ProjectRowHolder) this.holder;
                taskRowHolder.adapterPosition();
                taskItemAdapter.listener.showPopupMenu(taskRowHolder.rowView, (ProjectEntity) this.item);
                return true;
        }
    }
}
