package app.transport;

import app.scheduling.DefaultScheduler;
import app.time.Clock;

/**
 * Stand-in for the transport runtime's TransportRuntime (the library is not served): its two
 * clocks (event time and uptime) and the scheduler that events are handed to.
 */
public final class DeliveryRuntime {
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final DefaultScheduler scheduler;

    public DeliveryRuntime(Clock eventClock, Clock uptimeClock, DefaultScheduler scheduler) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
    }
}
