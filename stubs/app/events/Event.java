package app.events;

/**
 * Stand-in for the transport runtime's Event (the library is not served): the payload one event
 * carries. events.LogEvent is the same class under another name and extends this one.
 */
public class Event {
    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }
}
