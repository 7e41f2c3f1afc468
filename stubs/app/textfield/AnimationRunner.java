package app.textfield;

import android.animation.Animator;

/**
 * Stand-in for the animation that a Material end icon delegate starts on a click (its animator,
 * a package-private field): wraps the real Animator; start hands on to it.
 */
public final class AnimationRunner {
    public final Animator animator;

    public AnimationRunner(Animator animator) {
        this.animator = animator;
    }

    public void start() {
        animator.start();
    }
}
