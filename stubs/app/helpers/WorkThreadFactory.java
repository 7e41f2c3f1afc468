package app.helpers;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for WorkManager's default executor thread factory (not public in the library): numbered
 * threads, named apart for the task executor's pool.
 */
public final class WorkThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(0);
    private final boolean taskExecutor;

    public WorkThreadFactory(boolean taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // WorkManager's own prefixes are "WM.task-" and "androidx.work-".
        String prefix = taskExecutor ? "work-task-" : "work-";
        return new Thread(runnable, prefix + count.incrementAndGet());
    }
}
