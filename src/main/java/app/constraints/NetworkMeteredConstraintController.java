/*
 * Constraint controller for work specs whose required network type is 5. The ConstraintValue state
 * is unconstrained only when it is both connected and metered, and the reported state count is 7.
 */
package app.constraints;

import app.helpers.AppLogger;

import app.constraintstate.ConstraintValue;

import app.trackers.ConstraintTracker;

import app.workspec.WorkSpec;

public final class NetworkMeteredConstraintController extends BaseConstraintController {
    public final int stateCount;

    static {
        // Runs once, when the class is first initialized.
        AppLogger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public NetworkMeteredConstraintController(ConstraintTracker tracker) {
        super(tracker);
        this.stateCount = 7;
    }

    @Override
    public final boolean isStateConstrained(Object state) {
        ConstraintValue constraintValue = (ConstraintValue) state;
        // For example, connected and metered passes, while connected but unmetered, or
        // disconnected, stays constrained.
        return !constraintValue.connected || !constraintValue.metered;
    }

    @Override
    public final int getStateCount() {
        return this.stateCount;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }
}
