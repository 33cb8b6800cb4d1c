package app.measurement;

import app.config.ConfigRegistry;

/**
 * Stateless; INSTANCE is shared, and every get() reads ConfigRegistry's remote value again.
 */
public final class FlagSupplier2 implements FlagSupplier {

    public static final FlagSupplier INSTANCE =
            new FlagSupplier2();

    @Override
    public Object get() {

        // reading the field makes sure ServiceProvider is initialized
        RemoteConfig<Long> remote =
                ServiceProvider.instance;

        return ConfigRegistry.instance.remote
                .get()
                .value();
    }
}
