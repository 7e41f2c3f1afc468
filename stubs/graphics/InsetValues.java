package graphics;

import androidx.core.graphics.Insets;

/**
 * Stand-in for AndroidX core's Insets under the app's name for it: the four values of the real
 * insets.
 */
public final class InsetValues {
    public final Insets insets;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(Insets insets) {
        this.insets = insets;
        this.left = insets.left;
        this.top = insets.top;
        this.right = insets.right;
        this.bottom = insets.bottom;
    }
}
