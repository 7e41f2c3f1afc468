/*
 * Offsets grid cells so the gap between columns equals spacing with the outer edges flush, and
 * puts spacing above every row after the first.
 */
package colorpicker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import m0.W_2;
import m0.l0_2;
import recycler.ViewHolder;

public final class GridSpacingDecoration extends W_2 {
    public final int spacing;
    public final int spanCount;
    public GridSpacingDecoration(int spanCount, int spacing){
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void f(Rect outRect, View view, RecyclerView parent, l0_2 parentz) {
        ViewHolder holder = (ViewHolder) parent.getChildViewHolder(view);
        int position = holder == null ? -1 : holder.adapterPosition();

        int column = position % spanCount;

        // With spacing 24 and 7 columns, column 0 gets 0 left and 21 right, column 1 gets 3 and
        // 18, and column 6 gets 20 and 0, so each inner gap sums to 24.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
