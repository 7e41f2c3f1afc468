package c1;

import com.airbnb.lottie.utils.Utils;

/** Stand-in for Lottie's Utils (a final class) under its shrunk name: c hands on to dpScale. */
public final class i {
    public static float c() {
        return Utils.dpScale();
    }
}
