/*
 * Immutable pair of a language code and its native name, used as one list entry.
 */
package app.ui;

/**
 * One entry of Languages.LANGUAGES: a language code and the language's own name for itself.
 */
public final class Language {
    public final String code;
    public final String name;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
