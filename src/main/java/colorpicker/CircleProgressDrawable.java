/*
 * Draws a ring with fillPaint and, over it, a progress arc with strokePaint, both with round caps
 * and the same stroke width. The arc covers the fraction sweep of a full turn, which is fixed in
 * the constructor. Alpha and color filter calls are applied to both paints alike.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.ui.AppUtils;

public final class CircleProgressDrawable extends Drawable {
    public final Paint fillPaint, strokePaint;
    public final RectF arcBounds = new RectF();
    /**
     * Fraction of a full circle for the progress arc; 0.25 gives a 90 degree arc.
     */
    public final float sweep;
    public final int strokeWidth;

    public CircleProgressDrawable(Context context, int fillColor, int strokeProgressColor, float sweep) {
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.sweep = sweep;
        this.strokeWidth = AppUtils.dpToPx(context,4);
        AppUtils.dpToPx(context,2);

        // Background ring
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        // Progress stroke
        strokePaint.setColor(strokeProgressColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        // Radius is half the shorter side minus one stroke width. For example, 100 by 80 bounds
        // with an 8 px stroke give 32, so the box spans (18,8) to (82,72).
        float radius = Math.min(width, height) / 2f - strokeWidth;
        arcBounds.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);

        // Background circle
        canvas.drawArc(arcBounds, 0, 360, false, fillPaint);

        // Progress arc
        float sweepAngle = 360f * sweep;
        // The arc starts at -90 degrees, the top, and the negative sweep runs counterclockwise, so
        // sweep 0.25 ends at the left.
        canvas.drawArc(arcBounds, -90, -sweepAngle, false, strokePaint);
    }

    @Override
    public final void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
