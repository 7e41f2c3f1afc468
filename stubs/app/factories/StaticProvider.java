package app.factories;

import app.inject.ValueProvider;

/**
 * Stand-in for Dagger's InstanceFactory (the library is not served): provides the one value it
 * was made with.
 */
public final class StaticProvider implements ValueProvider {
    private final Object instance;

    public StaticProvider(Object instance) {
        // A null instance is kept, where Dagger's InstanceFactory.create rejects it.
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
