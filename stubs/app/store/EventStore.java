package app.store;

import java.util.ArrayList;
import java.util.List;

import app.inject.ValueProvider;
import app.time.Clock;
import app.transport.DeliveryContext;
import app.transport.DeliveryEvent;

/**
 * Stand-in for the transport runtime's SQLiteEventStore (the library is not served): keeps the
 * persisted events, in the order they came, with the context each was sent for. Nothing uploads
 * them here, so they are only kept in memory.
 */
public final class EventStore implements t1.d_2 {
    public final Clock wallClock;
    public final Clock clock;
    public final StoreConfig config;
    public final SchemaManager schemaManager;
    public final ValueProvider packageName;
    public final List<Object[]> events = new ArrayList<>();

    public EventStore(Clock wallClock, Clock clock, StoreConfig config, SchemaManager schemaManager,
            ValueProvider packageName) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }

    @Override
    public synchronized void persist(DeliveryContext context, DeliveryEvent event) {
        events.add(new Object[]{context, event});
    }
}
