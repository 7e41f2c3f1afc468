/*
 * Turns a raw tracker state into a ConstraintState using a controller's rules and hands the result
 * to a callback.
 */
package app.constraints;

import app.channels.ConstraintCallbackImpl;
import app.channels.ConstraintCallback;

import app.constraintstate.ConstraintState;
import app.constraintstate.ConstrainedState;
import app.constraintstate.UnconstrainedState;

public final class ConstraintsStateNotifier {
    public final BaseConstraintController controller;
    public final ConstraintCallback callback;

    public ConstraintsStateNotifier(BaseConstraintController controller, ConstraintCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * The callback must be a ConstraintCallbackImpl: it is cast to that type when publishing, and
     * any other implementation throws ClassCastException.
     */
    public final void publishState(Object state) {
        BaseConstraintController controller = this.controller;
        // A constrained result carries the controller's state count, while an unconstrained one
        // reuses the shared UnconstrainedState instance.
        ConstraintState value = controller.isStateConstrained(state)
                ? new ConstrainedState(controller.getStateCount())
                : UnconstrainedState.INSTANCE;

        ((ConstraintCallbackImpl) callback).onStateChanged(value);
    }
}
