/*
 * Update listener that copies a ValueAnimator's current value onto one view property every frame,
 * with the property chosen by the code given at construction. The animator must produce Float
 * values, since the cast fails for other types such as Integer.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewPropertyUpdater implements ValueAnimator.AnimatorUpdateListener {
    // 0: translationY, 1: rotation, otherwise: uniform scale
    public final int property;
    public final View view;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.property) {
            case 0:
                float translation = (Float) valueAnimator.getAnimatedValue();
                this.view.setTranslationY(translation);
                return;
            case 1:
                float rotation = (Float) valueAnimator.getAnimatedValue();
                this.view.setRotation(rotation);
                return;
            default:
                // X and Y get the same value, so the view scales evenly around its pivot and keeps
                // its aspect ratio.
                float scale = (Float) valueAnimator.getAnimatedValue();
                this.view.setScaleX(scale);
                this.view.setScaleY(scale);
                return;
        }
    }

    public ViewPropertyUpdater(View view, int property) {
        this.property = property;
        this.view = view;
    }
}
