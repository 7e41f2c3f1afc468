package app.dao;

import app.events.Priority;
import app.transport.DeliveryContext;

/**
 * Stand-in for the transport runtime's TransportContext.Builder (the library is not served): the
 * backend name and the priority are required, the extras may stay null.
 */
public final class ContextBuilder {
    public String backendName;
    /**
     * No null check here, unlike the library's setPriority; build still rejects a null priority.
     */
    public Priority priority;
    public byte[] extras;

    public ContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public DeliveryContext build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "")
                    + (priority == null ? " priority" : ""));
        }
        return new DeliveryContext(backendName, extras, priority);
    }
}
