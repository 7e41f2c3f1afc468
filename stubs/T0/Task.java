package T0;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * Stand-in for Lottie's BaseKeyframeAnimation under its shrunk name: wraps one real keyframe
 * animation.
 */
public final class Task {
    public final BaseKeyframeAnimation<?, ?> animation;

    public Task(BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }

    /** BaseKeyframeAnimation.addUpdateListener: the listener runs each time the value changes. */
    public void addListener(TaskListener listener) {
        animation.addUpdateListener(listener);
    }
}
