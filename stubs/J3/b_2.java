package J3;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;

/**
 * Stand-in for konfetti's Party under its shrunk name: wraps a real party. The sizes and shapes
 * may be given as their stand-ins (L3.d_2, L3.c_2); a is the party's copy with defaults.
 */
public final class b_2 {
    public final Party party;

    private b_2(Party party) {
        this.party = party;
    }

    public b_2(int angle, int spread, float speed, float maxSpeed, float damping, List<?> size,
            List<Integer> colors, List<?> shapes, long timeToLive, boolean fadeOutEnabled, f position,
            int delay, g_2 rotation, K3.b_2 emitter) {
        // Size and shape lists are copied into new lists with L3.d_2 and L3.c_2 elements
        // unwrapped, where Party keeps the list it is given; colors is passed on as is.
        this(new Party(angle, spread, speed, maxSpeed, damping, sizes(size), colors, shapes(shapes),
                timeToLive, fadeOutEnabled, position.position, delay, rotation.rotation, emitter.config()));
    }

    /**
     * copy$default, for the values the app changes: each bit of mask that is set keeps the party's
     * own value (bit 0 angle, 1 spread, 2 speed, 3 maxSpeed, 5 size, 6 colors, 7 shapes, 9
     * fadeOutEnabled, 10 position); the others are always kept.
     */
    @SuppressWarnings("unchecked")
    public static b_2 a(b_2 from, int angle, int spread, float speed, float maxSpeed, List<?> size,
            List<?> colors, List<?> shapes, boolean fadeOutEnabled, f position, int mask) {
        Party p = from.party;
        return new b_2(p.copy(
                (mask & 1) != 0 ? p.getAngle() : angle,
                (mask & 2) != 0 ? p.getSpread() : spread,
                (mask & 4) != 0 ? p.getSpeed() : speed,
                (mask & 8) != 0 ? p.getMaxSpeed() : maxSpeed,
                p.getDamping(),
                (mask & 32) != 0 ? p.getSize() : sizes(size),
                (mask & 64) != 0 ? p.getColors() : (List<Integer>) colors,
                (mask & 128) != 0 ? p.getShapes() : shapes(shapes),
                p.getTimeToLive(),
                (mask & 512) != 0 ? p.getFadeOutEnabled() : fadeOutEnabled,
                (mask & 1024) != 0 ? p.getPosition() : position.position,
                p.getDelay(),
                p.getRotation(),
                p.getEmitter()));
    }

    private static List<Size> sizes(List<?> values) {
        List<Size> out = new ArrayList<>(values.size());
        for (Object value : values) {
            out.add(value instanceof L3.d_2 ? ((L3.d_2) value).size : (Size) value);
        }
        return out;
    }

    private static List<Shape> shapes(List<?> values) {
        List<Shape> out = new ArrayList<>(values.size());
        for (Object value : values) {
            out.add(value instanceof L3.c_2 ? ((L3.c_2) value).shape : (Shape) value);
        }
        return out;
    }
}
