/*
 * Puts spacing to the right of each item in the dialog's horizontal recent-colors list, except the
 * item whose position equals parentz.b() minus one.
 */
package colorpicker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import m0.W_2;
import m0.l0_2;
import recycler.ViewHolder;

public final class LinearSpacingDecoration extends W_2 {
    public final int spacing;
    public LinearSpacingDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public final void f(Rect outRect, View view, RecyclerView parent, l0_2 parentz) {
        ViewHolder holder = (ViewHolder) parent.getChildViewHolder(view);
        int position = holder == null ? -1 : holder.adapterPosition();
        if (position != parentz.b() - 1) { // Don't add right spacing to last item
            outRect.right = spacing;
        }
    }
}
