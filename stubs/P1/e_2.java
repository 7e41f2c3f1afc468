package P1;

import java.util.ArrayDeque;

/**
 * Stand-in for the Play services tasks library's Task implementation under its shrunk name (the
 * library is not served). a is the task's lock, c whether it is complete, and b its queue of
 * listeners: b.e adds one, b.f hands the result to those queued once the task is complete.
 */
public final class e_2<TResult> {
    /** The lock that guards the task's state. */
    public final Object a = new Object();
    /** The listeners waiting for the result. */
    public final Listeners b = new Listeners();
    /** Whether the task is complete. */
    public boolean c;
    private TResult result;

    /** The task's queue of listeners. */
    public static final class Listeners {
        private final ArrayDeque<d_2> queue = new ArrayDeque<>();

        /** add */
        public final void e(d_2 listener) {
            synchronized (queue) {
                queue.add(listener);
            }
        }

        /** flush: once the task is complete, each queued listener gets the result, once */
        public final void f(e_2<?> task) {
            synchronized (task.a) {
                if (!task.c) {
                    return;
                }
            }
            while (true) {
                d_2 next;
                synchronized (queue) {
                    next = queue.poll();
                }
                if (next == null) {
                    return;
                }
                next.onComplete(task);
            }
        }
    }

    /** Completes the task with a result and hands it to the queued listeners. */
    public final void setResult(TResult value) {
        synchronized (a) {
            if (c) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            c = true;
        }
        b.f(this);
    }

    /** Whether the task completed with a result (this stand-in's tasks never fail). */
    public final boolean isSuccessful() {
        synchronized (a) {
            return c;
        }
    }

    public final TResult getResult() {
        synchronized (a) {
            if (!c) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return result;
        }
    }
}
