package edgeeffect;

import android.widget.EdgeEffect;

import androidx.core.widget.EdgeEffectCompat;

/**
 * Stand-in for AndroidX core's EdgeEffectCompat pull below API 31: hands it on to
 * EdgeEffectCompat.onPull.
 */
public final class EdgeEffectLegacy {
    private EdgeEffectLegacy() {
    }

    public static void pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
    }
}
