package elevation;

import android.content.Context;

import com.google.android.material.elevation.ElevationOverlayProvider;

/**
 * Stand-in for Material's ElevationOverlayProvider under the app's name: wraps one; enabled is
 * its isThemeElevationOverlayEnabled().
 */
public final class ElevationOverlay {
    public final ElevationOverlayProvider provider;
    public final boolean enabled;

    public ElevationOverlay(Context context) {
        this.provider = new ElevationOverlayProvider(context);
        this.enabled = provider.isThemeElevationOverlayEnabled();
    }
}
