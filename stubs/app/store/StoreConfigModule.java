package app.store;

import app.factories.StaticProvider;

/**
 * Stand-in for the transport runtime's EventStoreModule (the library is not served): provides the
 * event store's config.
 */
public final class StoreConfigModule {
    public static final StaticProvider configProvider = new StaticProvider(new StoreConfig());

    private StoreConfigModule() {
    }
}
