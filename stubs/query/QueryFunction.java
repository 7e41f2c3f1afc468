package query;

/**
 * Stand-in for the transport runtime's SQLiteEventStore.Function (the library is not served):
 * maps a query's Cursor to a result.
 */
public interface QueryFunction {
    Object apply(Object cursor);
}
