package t3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for Kotlin's Intrinsics (kotlin.jvm.internal.Intrinsics) under its shrunk name: hands
 * each check on to the real one. The shrunk members take the name first and the value second.
 */
public final class g_2 {
    private g_2() {
    }

    /** Intrinsics.checkNotNullParameter: throws NullPointerException naming the parameter if value is null. */
    public static void e(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue: throws NullPointerException naming the expression if value is null. */
    public static void d(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
