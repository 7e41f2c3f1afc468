package g1;

/**
 * Stand-in for the image picker library's ImageProvider under its shrunk name (the library is not
 * served): where the picture comes from. The app picks from the gallery only.
 */
public enum a_2 {
    GALLERY
}
