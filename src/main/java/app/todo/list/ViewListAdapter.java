/*
 * Shows a fixed list of ready-made Views, one per position. Each holder is a bare FrameLayout that
 * fills its parent, and binding moves the view at that position into it, filling the frame.
 */
package app.todo.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import recycler.ListAdapter;
import recycler.ViewHolder;

public final class ViewListAdapter extends ListAdapter {
    public final List views;

    public ViewListAdapter(ArrayList list) {
        this.views = list;
    }

    @Override
    public final int getItemCount() {
        return this.views.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
        View view = (View) this.views.get(i);
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        // a view can only have one parent, so detach it before adding it here
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        // A recycled frame may still hold the view of another position, so it is emptied first.
        frameViewHolder.container.removeAllViews();
        // -1 is MATCH_PARENT for both width and height.
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        frameViewHolder.container.addView(view);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Built in code with no inflation; the view type is ignored.
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        frameLayout.setLayoutParams(layoutParams);
        FrameViewHolder frameViewHolder = new FrameViewHolder(frameLayout);
        frameViewHolder.container = frameLayout;
        return frameViewHolder;
    }
}
