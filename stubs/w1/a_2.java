package w1;

/**
 * Stand-in for the transport runtime's PriorityMapping (the library is not served): b gives the
 * priority stored as the number; the runtime knows 0 DEFAULT, 1 VERY_LOW and 2 HIGHEST.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Gives back the number, not a Priority.
     */
    public static int b(int value) {
        if (value < 0 || value > 2) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return value;
    }
}
