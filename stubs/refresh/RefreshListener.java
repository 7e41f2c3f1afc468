package refresh;

import androidx.transition.Transition;

/**
 * Stand-in for AndroidX Transition.TransitionListener under the app's name: each real callback
 * hands on to the app's one.
 */
public interface RefreshListener extends Transition.TransitionListener {
    void onStarted(Refresher refresher);

    void onEnded(Refresher refresher);

    void onCanceled(Refresher refresher);

    void onPaused();

    void onResumed();

    @Override
    default void onTransitionStart(Transition transition) {
        // Each callback wraps the transition in a new Refresher, so two calls never share one.
        onStarted(new Refresher(transition));
    }

    @Override
    default void onTransitionEnd(Transition transition) {
        onEnded(new Refresher(transition));
    }

    @Override
    default void onTransitionCancel(Transition transition) {
        onCanceled(new Refresher(transition));
    }

    @Override
    default void onTransitionPause(Transition transition) {
        onPaused();
    }

    @Override
    default void onTransitionResume(Transition transition) {
        onResumed();
    }
}
