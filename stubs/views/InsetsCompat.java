package views;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for AndroidX core's WindowInsetsCompat under the app's name for it: wraps the real
 * insets; impl (mImpl) gives the insets of given types as graphics.InsetValues.
 */
public final class InsetsCompat {
    public final WindowInsetsCompat insets;
    /** The part that answers getInsets (mImpl). */
    public final Impl impl;

    public InsetsCompat(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new Impl(insets);
    }

    /** The insets' implementation part. */
    public static final class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** getInsets, for a WindowInsetsCompat.Type mask (7 = system bars) */
        public final graphics.InsetValues getInsets(int typeMask) {
            return new graphics.InsetValues(insets.getInsets(typeMask));
        }
    }
}
