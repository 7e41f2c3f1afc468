/*
 * Animation listener that reacts only to the end of its animation. It first runs an optional
 * callback and then plays the bounce animation resource on the given view, cut to 100 ms with an
 * overshoot interpolator so the view springs past its end value.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.taldenex.todo.R;

public final class BounceEndListener implements Animation.AnimationListener {
    public final Runnable endAction;
    public final Context context;
    public final View view;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    public BounceEndListener(Context context, View view, Runnable runnable) {
        this.endAction = runnable;
        this.context = context;
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The callback runs before the bounce starts, so it can change the view first; a null
        // callback is skipped.
        Runnable runnable = this.endAction;
        if (runnable != null) {
            runnable.run();
        }
        Context context = this.context;
        View view = this.view;
        // The bounce is loaded fresh on each end event, so setting its duration does not affect
        // other users of the resource.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        loadAnimation.setDuration(100L);
        loadAnimation.setInterpolator(new OvershootInterpolator());
        view.startAnimation(loadAnimation);
    }
}
