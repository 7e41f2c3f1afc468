package app.helpers;

import androidx.work.Logger;

/**
 * Stand-in for WorkManager's Logger (androidx.work.Logger) under the app's name: wraps the logger
 * WorkManager has installed and hands each call on to it.
 */
public final class AppLogger {
    private final Logger logger;

    private AppLogger(Logger logger) {
        this.logger = logger;
    }

    /** Logger.tagWithPrefix: the tag with WorkManager's "WM-" prefix, cut to the log tag length. */
    public static String tagWithPrefix(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    /** Logger.get(): the logger WorkManager logs through. */
    public static AppLogger get() {
        return new AppLogger(Logger.get());
    }

    public void debug(String tag, String message) {
        logger.debug(tag, message);
    }
}
