package x3;

import kotlin.ranges.IntRange;

/**
 * Stand-in for Kotlin's IntRange (a final class) under its shrunk name: wraps the real range; h
 * and i are its first and last value, k the empty range.
 */
public final class c_2 {
    public static final c_2 k = new c_2(1, 0, 1);

    public final IntRange range;
    public final int h;
    public final int i;

    /** IntProgression's (first, last, step); IntRange always steps by 1. */
    public c_2(int first, int last, int step) {
        // step is ignored; any other step still gives a step-1 range.
        this.range = new IntRange(first, last);
        this.h = range.getFirst();
        this.i = range.getLast();
    }

    public boolean isEmpty() {
        return range.isEmpty();
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
