package app.channels;

import app.constraintstate.ConstraintState;

/**
 * Stand-in for kotlinx coroutines' SendChannel (kotlinx.coroutines.channels.SendChannel) of a
 * constraint flow, under the app's name: where a new constraint state is sent.
 */
public interface ConstraintCallback {
    void onStateChanged(ConstraintState state);
}
