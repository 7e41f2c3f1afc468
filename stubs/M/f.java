package M;

import androidx.core.os.LocaleListCompat;

/**
 * Stand-in for androidx.core's LocaleListCompat under its shrunk name: hands on to the real class.
 */
public final class f {
    /** forLanguageTags */
    public static LocaleListCompat a(String languageTags) {
        return LocaleListCompat.forLanguageTags(languageTags);
    }
}
