/*
 * Supplier returning the result of get() on ServiceProvider's value, read after ConfigFlags has
 * been loaded.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class FlagSupplierB implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagSupplierB();

    @Override
    public final Object get() {
        // Loads ConfigFlags first
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().get();
    }
}
