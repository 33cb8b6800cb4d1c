/*
 * Supplies a flag's default by reading configLongSupplier3Value from the shared ServiceProvider
 * each time get is called.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ConfigLongSupplier3 implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigLongSupplier3();

    @Override
    public final Object get() {
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().configLongSupplier3Value();
    }
}
