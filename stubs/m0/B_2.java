package m0;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX RecyclerView's ItemTouchHelper under its shrunk name.
 */
public class B_2 extends ItemTouchHelper {
    public B_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    /** attachToRecyclerView */
    public final void i(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
