package t1;

import app.transport.DeliveryContext;
import app.transport.DeliveryEvent;

/**
 * Stand-in for the transport runtime's EventStore interface under its shrunk name (the library is
 * not served): persist keeps an event for a transport context until it is uploaded.
 */
public interface d_2 {
    void persist(DeliveryContext context, DeliveryEvent event);
}
