package reflection;

import java.lang.reflect.Method;

/**
 * Stand-in for Kotlin's reflective lookup of Throwable.addSuppressed (for platforms that may lack
 * it) under the app's name: the method, or null where it is missing.
 */
public final class SuppressedMethods {
    public static final Method addSuppressed = find();

    private SuppressedMethods() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
