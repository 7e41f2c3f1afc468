package app.modules;

import app.inject.ValueProvider;

/**
 * Stand-in for the transport runtime's SchemaManager_Factory (the library is not served): the
 * provider whose get() gives the event store's app.store.SchemaManager.
 */
public interface ConfigProvider extends ValueProvider {
}
