package A3;

import kotlin.text.StringsKt;

/**
 * Stand-in for Kotlin's StringsKt under its shrunk name: b1 is lastIndexOf(string) with the
 * defaults the mask names (from the last index, case-sensitive).
 */
public final class j {
    private j() {
    }

    public static int b1(int defaultsMask, CharSequence text, String string) {
        // defaultsMask is ignored: the search always starts at the last index and is
        // case-sensitive.
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }
}
