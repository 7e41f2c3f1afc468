package app.transport;

import app.dao.ContextBuilder;
import app.events.Priority;

/**
 * Stand-in for the transport runtime's TransportContext (the library is not served): the backend
 * an event goes to, its extras and its priority. builder() starts a ContextBuilder.
 */
public final class DeliveryContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public DeliveryContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
