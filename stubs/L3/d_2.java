package L3;

import nl.dionsegijn.konfetti.core.models.Size;

/**
 * Stand-in for konfetti's Size under its shrunk name (its arguments in the shrunk order: mass,
 * mass variance, size in dp): wraps a real size. d, e and f are SMALL, MEDIUM and LARGE.
 */
public final class d_2 {
    /** Size.SMALL */
    public static final d_2 d = new d_2(Size.Companion.getSMALL());
    /** Size.MEDIUM */
    public static final d_2 e = new d_2(Size.Companion.getMEDIUM());
    /** Size.LARGE */
    public static final d_2 f = new d_2(Size.Companion.getLARGE());

    public final Size size;

    private d_2(Size size) {
        this.size = size;
    }

    public d_2(float mass, float massVariance, int sizeInDp) {
        this(new Size(sizeInDp, mass, massVariance));
    }
}
