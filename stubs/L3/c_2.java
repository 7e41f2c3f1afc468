package L3;

import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * Stand-in for konfetti's Shape under its shrunk name: wraps a real shape.
 */
public final class c_2 {
    public final Shape shape;

    public c_2(Shape shape) {
        this.shape = shape;
    }
}
