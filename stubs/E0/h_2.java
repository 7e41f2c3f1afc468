package E0;

import androidx.work.impl.Scheduler;

/**
 * Stand-in for WorkManager's Scheduler (androidx.work.impl.Scheduler) under its shrunk name: wraps
 * one real scheduler.
 */
public final class h_2 {
    public final Scheduler scheduler;

    public h_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
