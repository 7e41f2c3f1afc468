package edgeeffect;

import android.widget.EdgeEffect;

import androidx.core.widget.EdgeEffectCompat;

/**
 * Stand-in for AndroidX core's EdgeEffectCompat calls on API 31 and later (its stretch distance):
 * hands each call on to EdgeEffectCompat.
 */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    public static float pullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement);
    }

    public static float distance(EdgeEffect edgeEffect) {
        return EdgeEffectCompat.getDistance(edgeEffect);
    }
}
