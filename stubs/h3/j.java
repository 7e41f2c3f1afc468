package h3;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Stand-in for Kotlin's kotlin.collections.ArraysKt under its shrunk name.
 */
public final class j {
    private j() {
    }

    /** toList */
    public static <T> List<T> W0(T[] array) {
        return ArraysKt.toList(array);
    }
}
