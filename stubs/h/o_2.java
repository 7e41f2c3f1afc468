package h;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * Stand-in for AppCompat's AppCompatDelegate under its shrunk name: hands on to the real class.
 */
public final class o_2 {
    /** setApplicationLocales */
    public static void k(LocaleListCompat locales) {
        AppCompatDelegate.setApplicationLocales(locales);
    }
}
