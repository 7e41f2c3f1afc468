package util;

import com.airbnb.lottie.utils.Logger;

/**
 * Stand-in for Lottie's Logger (com.airbnb.lottie.utils.Logger) under the app's name: hands each
 * call on to the real one.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void warn(String message, Throwable exception) {
        Logger.warning(message, exception);
    }
}
