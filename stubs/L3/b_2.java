package L3;

import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * Stand-in for konfetti's built-in shapes under their shrunk name: c is Shape.Square and a
 * Shape.Circle.
 */
public final class b_2 {
    private b_2() {
    }

    /** Shape.Circle */
    public static final c_2 a = new c_2(Shape.Circle.INSTANCE);
    /** Shape.Square */
    public static final c_2 c = new c_2(Shape.Square.INSTANCE);
}
