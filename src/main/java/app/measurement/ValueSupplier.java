package app.measurement;

import app.config.FlagRegistry;

/**
 * Stateless; INSTANCE is shared, and every get() reads FlagRegistry again rather than caching.
 */
public final class ValueSupplier implements FlagSupplier {

    public static final FlagSupplier INSTANCE =
            new ValueSupplier();

    @Override
    public Object get() {
        // reading the field makes sure ServiceProvider is initialized
        RemoteConfig<Long> remote = ServiceProvider.instance;

        return FlagRegistry.instance
                .get()
                .onInitialized();
    }
}
