package m0;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX RecyclerView's ItemDecoration under its shrunk name (also written as
 * recycler.ItemDecoration): the real getItemOffsets hands on to f, which the app overrides.
 */
public abstract class W_2 extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        f(outRect, view, parent, new l0_2(state));
    }

    /** getItemOffsets */
    public void f(Rect outRect, View view, RecyclerView parent, l0_2 state) {
        super.getItemOffsets(outRect, view, parent, state.state);
    }
}
