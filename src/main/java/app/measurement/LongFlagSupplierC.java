/*
 * Supplier returning getSupplied from ServiceProvider's value, read after ConfigFlags has been
 * loaded.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class LongFlagSupplierC implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new LongFlagSupplierC();

    @Override
    public final Object get() {
        // Loads ConfigFlags first
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().getSupplied();
    }
}
