package m0;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX RecyclerView's DiffUtil.DiffResult under its shrunk name: wraps the real
 * result.
 */
public final class n_2 {
    public final DiffUtil.DiffResult result;

    public n_2(DiffUtil.DiffResult result) {
        this.result = result;
    }

    /** dispatchUpdatesTo */
    @SuppressWarnings("rawtypes")
    public final void a(RecyclerView.Adapter adapter) {
        result.dispatchUpdatesTo(adapter);
    }
}
