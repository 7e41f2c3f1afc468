package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in for AndroidX core's ViewCompat.getElevation under the app's name.
 */
public final class ElevationCompat {
    private ElevationCompat() {
    }

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }
}
