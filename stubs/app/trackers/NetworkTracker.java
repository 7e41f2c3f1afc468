package app.trackers;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;

/**
 * Stand-in for WorkManager's BatteryNotLowTracker
 * (androidx.work.impl.constraints.trackers.BatteryNotLowTracker), which the renamer called
 * NetworkTracker: the controller constructor that takes it is the battery-not-low one (kind 1).
 */
public final class NetworkTracker extends ConstraintTracker {
    public NetworkTracker(BatteryNotLowTracker tracker) {
        super(tracker);
    }
}
