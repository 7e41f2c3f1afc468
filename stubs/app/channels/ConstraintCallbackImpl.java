package app.channels;

import app.constraintstate.ConstraintState;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Stand-in for kotlinx coroutines' ProducerCoroutine (the channel coroutine behind callbackFlow)
 * under the app's name: wraps the real producer scope and sends each state into it without
 * suspending (trySend; a state sent after the flow has closed is dropped, as trySend drops it).
 */
public final class ConstraintCallbackImpl implements ConstraintCallback {
    public final ProducerScope<? super ConstraintState> scope;

    public ConstraintCallbackImpl(ProducerScope<? super ConstraintState> scope) {
        this.scope = scope;
    }

    @Override
    public void onStateChanged(ConstraintState state) {
        if (!scope.isClosedForSend()) {
            // A full buffer makes offer return false and drop the state, where the channel's
            // suspending send would wait for room.
            scope.offer(state);
        }
    }
}
