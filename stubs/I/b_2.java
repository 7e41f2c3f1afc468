package I;

import androidx.core.math.MathUtils;

/**
 * Stand-in for Core's ColorUtils under its shrunk name: hands on to the real helpers.
 */
public final class b_2 {
    /** ColorUtils' channel clamp: keeps a colour channel within 0..255 (MathUtils.clamp) */
    public static int d(int channel) {
        return MathUtils.clamp(channel, 0, 255);
    }

    /** ColorUtils' per-thread scratch array for colour-space conversions. */
    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    /** ColorUtils.compositeColors */
    public static int b(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    /** ColorUtils.setAlphaComponent */
    public static int e(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
