package np;

/**
 * Stand-in for the string and resource obfuscator's runtime. It decodes nothing: d returns the id
 * it is given, so an id that the code hides stays hidden and finds no resource.
 */
public final class NPFog {
    public static int d(int id) {
        return id;
    }
}
