/*
 * Animation that grows or shrinks a view's height in proportion to the interpolated time and
 * requests a layout on every frame. willChangeBounds returns true because the view's size changes
 * while the animation runs.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {
    public final View view;
    // 0: expand to the given height, otherwise: collapse from it
    public final int mode;
    public final int startHeight;

    @Override // android.view.animation.Animation
    public final boolean willChangeBounds() {
        return true;
    }

    public HeightAnimation(View view, int startHeight, int mode) {
        this.mode = mode;
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.mode) {
            case 0:
                View view = this.view;
                // Height grows linearly, e.g. startHeight 300 at f 0.5 gives 150; on the last
                // frame it becomes WRAP_CONTENT (-2), so the view can still resize when its
                // content changes later.
                view.getLayoutParams().height = f == 1.0f ? -2 : (int) (this.startHeight * f);
                view.requestLayout();
                return;
            default:
                View view2 = this.view;
                // On the last frame the view is set to GONE instead of being left at height 0.
                if (f == 1.0f) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                int startHeight = this.startHeight;
                // Subtracts the truncated scaled height, e.g. startHeight 300 at f 0.25 gives 300
                // - 75 = 225.
                layoutParams.height = startHeight - ((int) (startHeight * f));
                view2.requestLayout();
                return;
        }
    }
}
