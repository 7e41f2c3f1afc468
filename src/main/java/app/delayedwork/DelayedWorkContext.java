/*
 * Bundles a handle, a runnable scheduler and a clock with a fresh, empty map of scheduled entries,
 * set once in the constructor.
 */
package app.delayedwork;

import D0.i;
import D0.y_2;

import E0.h_2;

import java.util.HashMap;

public final class DelayedWorkContext {
    public static final String TAG = y_2.f("DelayedWorkTracker");
    public final h_2 handle;
    public final Z0.c_2 runnableScheduler;
    public final i clock;
    /**
     * Raw HashMap created empty here, so its keys and values carry no type.
     */
    public final HashMap scheduled;

    public DelayedWorkContext(h_2 handle, Z0.c_2 runnableScheduler, i clock) {
        this.handle = handle;
        this.runnableScheduler = runnableScheduler;
        this.clock = clock;
        this.scheduled = new HashMap();
    }
}
