/*
 * Appends into the caller's StringBuilder without clearing it first, so any text already in the
 * builder comes before the number, and the builder still holds the result afterwards.
 */
package app.util;

/**
 * Number labels: a count followed by its suffix ("12" + " days").
 */
public final class StreakCounter {
    private StreakCounter() {
    }

    /** Appends value, then suffix, to sb and returns the whole text of sb. */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
