package app.clocks;

import app.inject.ValueProvider;
import app.time.Clock;

/**
 * Stand-in for the transport runtime's TimeModule_EventClockFactory (the library is not served):
 * provides the wall clock, System.currentTimeMillis().
 */
public final class ClockProvider implements ValueProvider {
    @Override
    public Object get() {
        return (Clock) System::currentTimeMillis;
    }
}
