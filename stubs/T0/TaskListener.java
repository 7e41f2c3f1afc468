package T0;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * Stand-in for Lottie's BaseKeyframeAnimation.AnimationListener under its shrunk name: run() is
 * its onValueChanged().
 */
public interface TaskListener extends BaseKeyframeAnimation.AnimationListener {
    void run();

    @Override
    default void onValueChanged() {
        run();
    }
}
