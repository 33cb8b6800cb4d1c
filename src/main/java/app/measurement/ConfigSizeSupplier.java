/*
 * Returns sizeValue from the current ServiceProvider value, boxed as an Object, through the shared
 * singleton INSTANCE.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ConfigSizeSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigSizeSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> defaultValue = ConfigFlags.defaultLong;
        // Read fresh on each call rather than cached.
        return ServiceProvider.INSTANCE.getValue().sizeValue();
    }
}
