package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for AndroidX core's ContextCompat.checkSelfPermission under the app's name.
 */
public final class Permissions {
    private Permissions() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
