package m0;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Stand-in for AndroidX RecyclerView's DiffUtil under its shrunk name.
 */
public final class r_2 {
    private r_2() {
    }

    /** calculateDiff */
    public static n_2 a(DiffUtil.Callback callback) {
        return new n_2(DiffUtil.calculateDiff(callback));
    }
}
