package J3;

import nl.dionsegijn.konfetti.core.Rotation;

/**
 * Stand-in for konfetti's Rotation under its shrunk name: the default rotation.
 */
public final class g_2 {
    public final Rotation rotation = new Rotation();
}
