/*
 * Stateless static helpers for building messages. They join strings in fixed orders, log an int
 * with a prefix and cast an object to a key-listener type. The private constructor keeps the class
 * from being instantiated.
 */
package app.helpers;

import android.util.Log;

import androidx.core.view.ViewCompat;

/**
 * Small string and logging helpers shared by several classes.
 */
public final class DebugLogger {
    private DebugLogger() {
    }

    /** a followed by b. */
    public static String concat(String a, String b) {
        // String.concat throws on a null b, unlike the + in joinStrings, which writes null as
        // text.
        return a.concat(b);
    }

    /** Appends a, then b, to sb and returns the whole text of sb. */
    public static String appendAll(StringBuilder sb, String a, String b) {
        // sb is changed in place, so the caller's builder keeps the appended text.
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** prefix, middle and suffix in one string. */
    public static String joinStrings(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    /** firstLabel, first, secondLabel, second: for example "fromIndex: 3 > toIndex: 2". */
    public static String formatPair(int first, int second, String firstLabel, String secondLabel) {
        // The labels carry their own spacing; none is added between the parts.
        return firstLabel + first + secondLabel + second;
    }

    /** Logs prefix followed by value at debug level under tag. */
    public static void logValue(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    /** A view's unhandled-key listener, as the type ViewCompat registers it under. */
    public static ViewCompat.OnUnhandledKeyEventListenerCompat castListener(Object listener) {
        // The cast throws ClassCastException if listener is of another type.
        return (ViewCompat.OnUnhandledKeyEventListenerCompat) listener;
    }
}
