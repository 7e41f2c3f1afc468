/*
 * Draws tree-style connector lines for the rows of a RecyclerView through its onDraw override: for
 * each attached child, a horizontal tick from a shared vertical x out to endX, plus a vertical
 * segment. Both constructors build one stroke Paint with the given width and color. They differ
 * only in whether endX is passed in or derived from startOffset.
 */
package app.todo.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;
import m0.W_2;

public final class DividerDecoration extends W_2 {
    public final Paint paint;
    public final float startOffset;
    public final float endX;
    public final float topOffset;

    public DividerDecoration(int strokeWidth, int color, float topOffset, float startOffset, float endX) {
        Paint linePaint = new Paint();
        this.paint = linePaint;
        linePaint.setColor(color);
        linePaint.setStrokeWidth((float) strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        this.topOffset = topOffset;
        this.startOffset = startOffset;
        this.endX = endX;
    }

    // draws a tree connector: a horizontal tick per row and a vertical line down to the last row
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        // The vertical line sits half of startOffset to the right of the left padding. Padding 16
        // and startOffset 24 put it at x = 28.
        float lineX = ((float) recyclerView.getPaddingLeft()) + (this.startOffset / 2.0f);
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int top = childAt.getTop();
            int bottom = childAt.getBottom();
            float rowTop = (float) top;
            float tickY = this.topOffset + rowTop;
            canvas.drawLine(lineX, tickY, this.endX, tickY, this.paint);
            // Earlier rows get a full-height segment so they join the next row. The last row stops
            // at its tick, which is where the vertical line ends.
            if (i < childCount - 1) {
                canvas.drawLine(lineX, rowTop, lineX, (float) bottom, this.paint);
            } else {
                canvas.drawLine(lineX, rowTop, lineX, tickY, this.paint);
            }
        }
    }

    public DividerDecoration(Context context, int strokeWidth, int color, float topOffset, float startOffset) {
        Paint linePaint = new Paint();
        this.paint = linePaint;
        linePaint.setColor(color);
        linePaint.setStrokeWidth((float) strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        this.topOffset = topOffset;
        this.startOffset = startOffset;
        // endX is startOffset plus 2dp in pixels. At 3x density, startOffset 24 gives endX 30.
        this.endX = startOffset + AppUtils.dpToPx(context, 2.0f);
    }
}
