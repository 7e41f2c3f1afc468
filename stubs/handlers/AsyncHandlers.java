package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Core's HandlerCompat API 28 helper: hands on to Handler.createAsync.
 */
public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
