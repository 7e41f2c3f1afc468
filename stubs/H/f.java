package H;

import androidx.core.content.res.FontResourcesParserCompat;

/**
 * Stand-in for Core's FontResourcesParserCompat.FontFamilyFilesResourceEntry (a final class)
 * under its shrunk name: wraps the real entry. ThemeUtils only names it as a parameter type.
 */
public final class f {
    public final FontResourcesParserCompat.FontFamilyFilesResourceEntry entry;

    public f(FontResourcesParserCompat.FontFamilyFilesResourceEntry entry) {
        this.entry = entry;
    }
}
