package m1;

import java.util.Map;

/**
 * Stand-in for the transport runtime's EventInternal under its shrunk name (the library is not
 * served): the same class as app.transport.DeliveryEvent, which holds its fields.
 */
public final class h_2 extends app.transport.DeliveryEvent {
    public h_2(String transportName, Integer code, l_2 encodedPayload, Long eventMillis, Long uptimeMillis,
            Map autoMetadata) {
        super(transportName, code, encodedPayload, eventMillis, uptimeMillis, autoMetadata);
    }
}
