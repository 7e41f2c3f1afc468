package K0;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * Stand-in for WorkManager's ConstraintTracker under its shrunk name: wraps the real tracker; e is
 * its current state, as it was when this wrapper was made.
 */
public final class f {
    public final ConstraintTracker<Object> tracker;
    public final Object e;

    public f(ConstraintTracker<Object> tracker) {
        this.tracker = tracker;
        this.e = tracker.getState();
    }
}
