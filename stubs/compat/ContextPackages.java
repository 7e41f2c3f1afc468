package compat;

import android.content.Context;

/**
 * Stand-in for AndroidX core's ContextCompat helper that reads a context's op package name
 * (Context.getOpPackageName, API 29 and later).
 */
public final class ContextPackages {
    private ContextPackages() {
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
