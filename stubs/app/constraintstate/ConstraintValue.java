package app.constraintstate;

import androidx.work.impl.constraints.NetworkState;

/**
 * Stand-in for WorkManager's NetworkState (androidx.work.impl.constraints.NetworkState) under the
 * app's name: the four values of one real network state.
 */
public final class ConstraintValue {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public ConstraintValue(NetworkState state) {
        this.connected = state.isConnected();
        this.validated = state.isValidated();
        this.metered = state.isMetered();
        this.notRoaming = state.isNotRoaming();
    }
}
