package app.trackers;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.NetworkState;

import app.constraintstate.ConstraintValue;

/**
 * Stand-in for WorkManager's ConstraintTracker
 * (androidx.work.impl.constraints.trackers.ConstraintTracker) under the app's name: wraps one real
 * tracker. States go out as the controllers read them: a network state as a ConstraintValue, a
 * Boolean as it is.
 */
public class ConstraintTracker {
    public final androidx.work.impl.constraints.trackers.ConstraintTracker<Object> tracker;

    @SuppressWarnings("unchecked")
    public ConstraintTracker(androidx.work.impl.constraints.trackers.ConstraintTracker<?> tracker) {
        this.tracker = (androidx.work.impl.constraints.trackers.ConstraintTracker<Object>) tracker;
    }

    public final Object getCurrentState() {
        return toControllerState(tracker.getState());
    }

    public final void addListener(ConstraintListener<Object> listener) {
        tracker.addListener(listener);
    }

    public final void removeListener(ConstraintListener<Object> listener) {
        tracker.removeListener(listener);
    }

    public static Object toControllerState(Object state) {
        return state instanceof NetworkState ? new ConstraintValue((NetworkState) state) : state;
    }
}
