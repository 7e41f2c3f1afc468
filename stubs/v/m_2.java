package v;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * Stand-in for concurrent-futures' ResolvableFuture (a final class) under its shrunk name: wraps a
 * real one; j hands on to setException.
 */
public final class m_2 {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();

    public boolean j(Throwable throwable) {
        return future.setException(throwable);
    }
}
