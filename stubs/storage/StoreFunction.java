package storage;

/**
 * Stand-in for the transport runtime's SQLiteEventStore.Function as the event store applies it
 * (the library is not served): maps its argument to a result.
 */
public interface StoreFunction {
    Object apply(Object value);
}
