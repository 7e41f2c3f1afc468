package events;

/**
 * Stand-in for the transport runtime's Event (the library is not served): the payload one log
 * entry carries. The same class as app.events.Event, which holds the payload.
 */
public final class LogEvent extends app.events.Event {
    public LogEvent(Object payload) {
        super(payload);
    }
}
