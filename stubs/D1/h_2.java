package D1;

import androidx.core.provider.FontsContractCompat;

/**
 * Stand-in for Core's TypefaceCompatBaseImpl style extractor under its shrunk name (R8 merged
 * the extractors into one class with a kind; ThemeUtils makes kind 2, the one for FontInfo):
 * f is the font's weight, g whether it is italic.
 */
public final class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    /**
     * kind is never read: f and g always take a FontInfo.
     */
    public int f(FontsContractCompat.FontInfo info) {
        return info.getWeight();
    }

    public boolean g(FontsContractCompat.FontInfo info) {
        return info.isItalic();
    }
}
