package views;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Stand-in for Core's ViewPropertyAnimatorListener under the app's name: the real callbacks hand
 * on to the app's ones, which do not take the view.
 */
public interface AnimatorCallback extends ViewPropertyAnimatorListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();

    @Override
    default void onAnimationStart(View view) {
        onAnimationStart();
    }

    @Override
    default void onAnimationEnd(View view) {
        onAnimationEnd();
    }

    @Override
    default void onAnimationCancel(View view) {
        onAnimationCancel();
    }
}
