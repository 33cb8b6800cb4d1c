/*
 * Supplies a flag's default by reading value from the shared ServiceProvider each time get is
 * called.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ConfigValueSupplier2 implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigValueSupplier2();

    @Override
    public final Object get() {
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().value();
    }
}
