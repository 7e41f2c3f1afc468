package P1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services tasks library's TaskExecutors under its shrunk name (the library
 * is not served): a is MAIN_THREAD, which runs each command on the main looper.
 */
public final class c_2 {
    private c_2() {
    }

    /** MAIN_THREAD */
    public static final Executor a = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
