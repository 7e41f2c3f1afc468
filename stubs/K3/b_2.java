package K3;

import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

/**
 * Stand-in for konfetti's EmitterConfig under its shrunk name: a is the emitting time in
 * milliseconds and b the amount of confetti per millisecond, which config() hands on to a real
 * emitter config.
 */
public final class b_2 {
    /** emittingTime */
    public long a;
    /** amountPerMs */
    public float b;

    /** The real emitter config with these values. */
    public final EmitterConfig config() {
        EmitterConfig config = new EmitterConfig(new Emitter(a, TimeUnit.MILLISECONDS));
        config.setEmittingTime(a);
        config.setAmountPerMs(b);
        return config;
    }
}
