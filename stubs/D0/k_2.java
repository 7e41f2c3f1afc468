package D0;

/**
 * Stand-in for the string-concatenation helper that the shrinker outlined under this name (it is
 * no library's public class): joins its strings in order.
 */
public final class k_2 {
    private k_2() {
    }

    public static String k(String first, String second) {
        return first + second;
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }
}
