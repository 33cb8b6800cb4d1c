/*
 * Supplier returning longFlagSupplier2Value from ServiceProvider's value, read after ConfigFlags
 * has been loaded.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class LongFlagSupplier2 implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new LongFlagSupplier2();

    @Override
    public final Object get() {
        // Loads ConfigFlags first
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().longFlagSupplier2Value();
    }
}
