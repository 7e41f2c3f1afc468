package D0;

import androidx.work.Logger;

/**
 * Stand-in for WorkManager's Logger (androidx.work.Logger) under its shrunk name: hands each call
 * on to the real Logger.
 */
public final class y_2 {
    /** Logger.tagWithPrefix: the tag with WorkManager's "WM-" prefix, cut to the log tag length. */
    public static String f(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    /** The logger the calls go to: Logger.get() (d hands back a stand-in around it). */
    private final Logger logger;

    private y_2(Logger logger) {
        this.logger = logger;
    }

    /** Logger.get */
    public static y_2 d() {
        return new y_2(Logger.get());
    }

    /** Logger.error(tag, message, throwable) */
    public void c(String tag, String message, Throwable throwable) {
        logger.error(tag, message, throwable);
    }
}
