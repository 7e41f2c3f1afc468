package Z0;

import android.os.Handler;

import androidx.work.impl.DefaultRunnableScheduler;

/**
 * Stand-in for WorkManager's DefaultRunnableScheduler (androidx.work.impl.DefaultRunnableScheduler)
 * under its shrunk name: wraps the real scheduler; i is its handler, read through getHandler().
 */
public final class c_2 {
    public final DefaultRunnableScheduler scheduler;
    public final Handler i;

    public c_2(DefaultRunnableScheduler scheduler) {
        this.scheduler = scheduler;
        this.i = scheduler.getHandler();
    }
}
