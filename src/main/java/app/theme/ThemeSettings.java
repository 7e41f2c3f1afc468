package app.theme;

/**
 * Type of ThemeUtils.themeSettings, a field that no code sets or reads. The first commit declares
 * the type nowhere and nothing uses a member of it, so it has none.
 */
public final class ThemeSettings {
}
