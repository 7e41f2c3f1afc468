/*
 * Thin Handler subclass whose constructors pass a Looper, and optionally a Callback, on to
 * Handler.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler{
    // The kind argument does not change the behaviour.
    public MainHandler(Looper looper, int kind) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
