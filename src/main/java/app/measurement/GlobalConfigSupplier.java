/*
 * Supplies a flag value by asking ServiceProvider's current value for its global config value on
 * each get.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class GlobalConfigSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new GlobalConfigSupplier();

    @Override
    public final Object get() {
        // referencing ConfigFlags loads that class first
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().globalConfigSupplierValue();
    }
}
