package J3;

import nl.dionsegijn.konfetti.core.Position;

/**
 * Stand-in for konfetti's Position under its shrunk name, as the app uses it: the party's default
 * position, Position.Relative(0.5, 0.5), the middle of the view.
 */
public final class f {
    public final Position position = new Position.Relative(0.5, 0.5);
}
