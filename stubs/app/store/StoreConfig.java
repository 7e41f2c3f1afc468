package app.store;

/**
 * Stand-in for the transport runtime's EventStoreConfig (the library is not served): the event
 * store's limits. Nothing here reads them, so it carries none.
 */
public final class StoreConfig {
}
