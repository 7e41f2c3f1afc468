package n;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.appcompat.widget.AppCompatDrawableManager;

/**
 * Stand-in for AppCompat's AppCompatDrawableManager under its shrunk name: c hands on to the real
 * class; b is its default tint mode (private there), SRC_IN.
 */
public final class s_2 {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    private s_2() {
    }

    /** getPorterDuffColorFilter */
    public static PorterDuffColorFilter c(int color, PorterDuff.Mode mode) {
        return AppCompatDrawableManager.getPorterDuffColorFilter(color, mode);
    }
}
