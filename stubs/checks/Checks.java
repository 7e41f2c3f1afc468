package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under the app's
 * name: hands each on to Intrinsics.
 */
public final class Checks {
    private Checks() {
    }

    /** Intrinsics.checkNotNullParameter: throws when the named parameter is null. */
    public static void requireParam(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue: throws when the described value is null. */
    public static void requireValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
