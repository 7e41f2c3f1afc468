package futures;

/**
 * Stand-in for AbstractResolvableFuture's waiter list node (private in the library): a thread
 * waiting for the result and the next waiter.
 */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
