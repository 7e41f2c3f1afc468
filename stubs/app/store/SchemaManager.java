package app.store;

/**
 * Stand-in for the transport runtime's SchemaManager (the library is not served): the event
 * store's database schema. Only its type is used here.
 */
public final class SchemaManager {
}
