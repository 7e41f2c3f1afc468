package N0;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.delayedwork.SwitchRunnable;

/**
 * Stand-in for WorkManager's SerialExecutorImpl under its shrunk name (its scheduleNext is
 * package-private, so this does the same work): runs the commands given to it one after another
 * on the wrapped executor. Each command runs inside a SwitchRunnable of kind 12, which calls a()
 * when the command is done; a() hands the next queued command to the executor.
 */
public final class j implements Executor {
    public final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public j(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new SwitchRunnable(12, this, command));
        if (active == null) {
            a();
        }
    }

    /** scheduleNext */
    public synchronized void a() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
