package futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Stand-in for concurrent-futures' AbstractResolvableFuture under the app's name.
 */
public abstract class SettableFutureBase<V> extends AbstractResolvableFuture<V> {
}
