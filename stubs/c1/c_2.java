package c1;

import com.airbnb.lottie.utils.Logger;

/**
 * Stand-in for Lottie's Logger under its shrunk name: hands on to the real class.
 */
public final class c_2 {
    private c_2() {
    }

    /** warning */
    public static void b(String message) {
        Logger.warning(message);
    }
}
