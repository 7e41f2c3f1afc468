package futures;

import java.util.concurrent.Executor;

/**
 * Stand-in for AbstractResolvableFuture's listener list node (private in the library): a task,
 * the executor it runs on, and the next listener.
 */
public final class ListenerNode {
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
