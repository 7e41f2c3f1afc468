package app.events;

/**
 * Stand-in for the transport runtime's Priority (the library is not served): only DEFAULT is
 * used here.
 */
public enum Priority {
    /**
     * Only DEFAULT; the library's Priority also has VERY_LOW and HIGHEST.
     */
    DEFAULT
}
