/*
 * One controller class in which the kind code picks the work spec field it matches, how the
 * tracker's state is read and which state count it reports. Kinds 0 and 1, and any value other
 * than 2 or 3, treat the state as a Boolean that is constrained when false. Kinds 2 and 3 read a
 * ConstraintValue instead.
 */
package app.constraints;

import app.constraintstate.ConstraintValue;

import app.trackers.ConstraintTracker;
import app.trackers.NetworkTracker;

import app.workspec.WorkSpec;

import android.os.Build;

public final class NetworkConstraintController extends BaseConstraintController {
    public final int kind;
    public final int stateCount;

    /**
     * The tracker-only constructor fixes kind 1 with a state count of 5, whereas the two-argument
     * form gives kind 1 a count of 6.
     */
    public NetworkConstraintController(NetworkTracker tracker) {
        super(tracker);
        this.kind = 1;
        this.stateCount = 5;
    }

    public NetworkConstraintController(ConstraintTracker constraintTracker, int kind) {
        super(constraintTracker);
        this.kind = kind;
        // For example, kind 3 gets 7, kind 4 gets 9, and kinds 0 and 1 get 6.
        switch (kind) {
            case 2, 3 -> stateCount = 7;
            case 4 -> stateCount = 9;
            default -> stateCount = 6;
        }
    }

    @Override
    public final boolean isStateConstrained(Object value) {
        return switch (kind) {
            case 0 -> !(Boolean) value;
            case 1 -> !(Boolean) value;
            case 2 -> {
                ConstraintValue constraintValue = (ConstraintValue) value;
                // Kind 2 is unconstrained only when connected and validated are both true.
                yield !constraintValue.connected || !constraintValue.validated;
            }
            case 3 -> {
                ConstraintValue constraintValue = (ConstraintValue) value;
                // Kind 3 is unconstrained only when it is connected and not metered.
                yield !constraintValue.connected || constraintValue.metered;
            }
            default -> !(Boolean) value;
        };
    }

    @Override
    public final int getStateCount() {
        // Every kind returns the count fixed by the constructor.
        return switch (kind) {
            case 0 -> stateCount;
            case 1 -> stateCount;
            case 2 -> stateCount;
            case 3 -> stateCount;
            default -> stateCount;
        };
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return switch (kind) {
            case 0 -> workSpec.constraints.connected;
            case 1 -> workSpec.constraints.validated;
            case 2 -> workSpec.constraints.requiredNetworkType == 2;
            // Type 6 matches only on SDK 30 or later, so on older devices only type 3 matches.
            case 3 -> workSpec.constraints.requiredNetworkType == 3 || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.requiredNetworkType == 6);
            default -> workSpec.constraints.requiresStorageNotLow;
        };
    }
}
