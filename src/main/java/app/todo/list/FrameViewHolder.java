/*
 * Holder exposing a FrameLayout container field, which is left for the creator of the holder to
 * assign.
 */
package app.todo.list;

import android.view.View;
import android.widget.FrameLayout;

import recycler.ViewHolder;

public final class FrameViewHolder extends ViewHolder {

    // ✅ Container view of the row
    public FrameLayout container;

    public FrameViewHolder(View itemView) {
        super(itemView);
    }
}
