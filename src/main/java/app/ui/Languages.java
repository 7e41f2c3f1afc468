/*
 * Holds the fixed list of languages the app offers, each a code paired with that language's name
 * for itself, and works out which locale the app should display in. A language saved in the
 * appTheme preferences wins; without one, the first locale of the current configuration is used.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

public abstract class Languages {
    public static final ArrayList LANGUAGES;

    static {
        ArrayList arrayList = new ArrayList();
        LANGUAGES = arrayList;
        arrayList.add(new Language("ar", "عربي"));
        arrayList.add(new Language("zh", "简体中文"));
        arrayList.add(new Language("de", "Deutsch"));
        arrayList.add(new Language("en", "English"));
        arrayList.add(new Language("es", "Español"));
        arrayList.add(new Language("fr", "Français"));
        arrayList.add(new Language("hi", "हिन्दी"));
        arrayList.add(new Language("in", "Indonesia"));
        arrayList.add(new Language("it", "Italiano"));
        arrayList.add(new Language("ja", "日本語"));
        arrayList.add(new Language("kn", "ಕನ್ನಡ"));
        arrayList.add(new Language("ko", "한국어"));
        arrayList.add(new Language("mr", "मराठी"));
        arrayList.add(new Language("pt", "Português"));
        arrayList.add(new Language("ru", "Русский"));
        arrayList.add(new Language("th", "ภาษาไทย"));
        arrayList.add(new Language("tr", "Türkçe"));
    }

    /**
     * A null context falls back to the JVM default locale.
     */
    public static Locale getAppLocale(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        String string = context.getSharedPreferences("appTheme", Context.MODE_PRIVATE).getString("app_language", null);
        // An empty saved value counts as unset. new Locale(code) gives a language-only locale,
        // e.g. "de" with no country, so formats specific to a country are not applied.
        return (string == null || string.isEmpty()) ? context.getResources().getConfiguration().getLocales().get(0) : new Locale(string);
    }
}
