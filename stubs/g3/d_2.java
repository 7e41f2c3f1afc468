package g3;

import java.io.Serializable;

/**
 * Stand-in for Kotlin's Result.Failure under its shrunk name. The real class is internal to the
 * stdlib, so this is one of its own: h is the exception the failed result carries.
 */
public final class d_2 implements Serializable {
    public final Throwable h;

    public d_2(Throwable h) {
        this.h = h;
    }
}
