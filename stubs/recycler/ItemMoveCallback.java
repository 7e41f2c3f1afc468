package recycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX RecyclerView's ItemTouchHelper.SimpleCallback under the app's name for it,
 * as the app's lists use it: rows are dragged up and down (after a long press) and never swiped.
 * The real onMove hands on to onMove(source, target), which the app overrides.
 */
public abstract class ItemMoveCallback extends ItemTouchHelper.SimpleCallback {

    public ItemMoveCallback() {
        // Drags are fixed to up and down and swipes to none; the real SimpleCallback takes both as
        // arguments.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /** onMove, without the recycler view */
    public abstract boolean onMove(ViewHolder source, ViewHolder target);

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
            RecyclerView.ViewHolder target) {
        return onMove((ViewHolder) source, (ViewHolder) target);
    }

    /** Swiping is off (no swipe directions), so no row is ever swiped away. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        throw new IllegalStateException("Rows of the app's lists cannot be swiped");
    }
}
