/*
 * A plain mutable holder of four colour ints with no validation or copying. The constructor takes
 * the colours in field order, primary first and onPrimary last, and anyone holding a reference
 * sees later changes to the fields.
 */
package colorpicker;

/**
 * One accent preset: the primary colour, the two ends of the accent gradient and the colour of
 * icons and text drawn on the primary colour. ThemeUtils builds them (buildColorPresets,
 * getUserColorPreset) and getCurrentColorPreset hands out the one in use. The customize screen edits
 * its custom preset in place, so the fields can be set.
 */
public final class ThemeColors {
    public int primary;
    public int gradientStart;
    public int gradientEnd;
    public int onPrimary;

    public ThemeColors(int primary, int gradientStart, int gradientEnd, int onPrimary) {
        this.primary = primary;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.onPrimary = onPrimary;
    }
}
