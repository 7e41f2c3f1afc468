package app.time;

import android.os.SystemClock;

import app.clocks.ClockProvider;
import app.factories.StaticProvider;

/**
 * Stand-in for the transport runtime's TimeModule (the library is not served): the providers of
 * its two clocks, the wall clock for event times and the uptime clock (time since boot).
 */
public final class TimeModule {
    public static final ClockProvider eventClock = new ClockProvider();
    public static final StaticProvider uptimeClock = new StaticProvider((Clock) SystemClock::elapsedRealtime);

    private TimeModule() {
    }
}
