package i3;

import java.util.LinkedHashMap;

/**
 * Stand-in for Kotlin's MapBuilder (kotlin.collections.builders, whose state is internal) under its
 * shrunk name: a map being built; j marks it read-only once built, i is its size, k the shared empty
 * one that an empty build gives, g checks that it may still change and brings i up to date.
 */
public final class c_2 extends LinkedHashMap<Object, Object> {
    public static final c_2 k = new c_2();

    static {
        k.j = true;
    }

    public boolean j;
    public int i;

    /** checkIsMutable */
    public void g() {
        // Only g checks j, so put on a built map such as k still succeeds here, whereas Kotlin's
        // MapBuilder throws once built.
        if (j) throw new UnsupportedOperationException();
        i = size();
    }
}
