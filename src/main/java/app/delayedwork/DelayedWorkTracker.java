/*
 * Arms a timeout per token on an Android Handler and lets callers disarm it. schedule posts a
 * kind-0 SwitchRunnable to fire after the timeout and records it under the token; cancel drops
 * that record and removes the pending callback. The map is guarded by lock, while the Handler
 * calls run outside it.
 */
package app.delayedwork;

import M0.l_2;

import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import t3.g_2;

public final class DelayedWorkTracker {
    public final Z0.c_2 runnableScheduler;
    public final l_2 processor;
    public final long timeoutMillis;
    public final Object lock;
    public final LinkedHashMap runnables;

    public DelayedWorkTracker(Z0.c_2 runnableScheduler, l_2 processor) {
        // 90 minutes is 5,400,000 ms, the delay every posted runnable waits.
        long timeoutMillis = TimeUnit.MINUTES.toMillis(90L);
        g_2.e("runnableScheduler", runnableScheduler);
        this.runnableScheduler = runnableScheduler;
        this.processor = processor;
        this.timeoutMillis = timeoutMillis;
        this.lock = new Object();
        this.runnables = new LinkedHashMap();
    }

    public final void cancel(E0.l_2 token) {
        g_2.e("token", token);
        Runnable runnable;
        synchronized (this.lock) {
            runnable = (Runnable) this.runnables.remove(token);
        }
        // Null when the token was never scheduled or was already cancelled, so no callback is
        // removed.
        if (runnable != null) {
            ((Handler) this.runnableScheduler.i).removeCallbacks(runnable);
        }
    }

    // Posts a runnable that stops the work for this token once the timeout has passed.
    public final void schedule(E0.l_2 token) {
        g_2.e("token", token);
        Runnable runnable = new SwitchRunnable(0, this, token);
        synchronized (this.lock) {
            Runnable prev = (Runnable) this.runnables.put(token, runnable);
        }
        Z0.c_2 scheduler = this.runnableScheduler;
        long delay = this.timeoutMillis;
        ((Handler) scheduler.i).postDelayed(runnable, delay);
    }
}
