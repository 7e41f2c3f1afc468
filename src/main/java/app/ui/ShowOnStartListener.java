/*
 * Animation listener that makes its view visible the moment the animation starts, so a view kept
 * hidden beforehand shows from the first frame of the animation; end and repeat events are
 * ignored.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

public final class ShowOnStartListener implements Animation.AnimationListener {
    public final View view;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    public ShowOnStartListener(View view) {
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }
}
