package refresh;

import androidx.transition.Transition;

/**
 * Stand-in for AndroidX Transition as its listeners are told about it: wraps the real transition.
 */
public final class Refresher {
    public final Transition transition;

    public Refresher(Transition transition) {
        this.transition = transition;
    }
}
