package viewcompat;

import androidx.core.view.DifferentialMotionFlingTarget;

/**
 * Stand-in for Core's DifferentialMotionFlingTarget under the app's names: each real member hands
 * on to the app's one.
 */
public interface FlingTarget extends DifferentialMotionFlingTarget {
    boolean scrollNested(float velocity);

    float getScrollFactor();

    void stopScroll();

    @Override
    default boolean startDifferentialMotionFling(float velocity) {
        return scrollNested(velocity);
    }

    @Override
    default void stopDifferentialMotionFling() {
        stopScroll();
    }

    @Override
    default float getScaledScrollFactor() {
        return getScrollFactor();
    }
}
