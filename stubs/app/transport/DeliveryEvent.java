package app.transport;

import java.util.Map;

/**
 * Stand-in for the transport runtime's EventInternal (the library is not served): one event ready
 * for delivery. m1.h_2, the shrunk name that CheckDao's builder role builds, extends it.
 */
public class DeliveryEvent {
    public final String transportName;
    public final Integer code;
    public final m1.l_2 encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map autoMetadata;

    public DeliveryEvent(String transportName, Integer code, m1.l_2 encodedPayload, long eventMillis, long uptimeMillis,
            Map autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }
}
