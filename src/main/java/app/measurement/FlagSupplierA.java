/*
 * Supplier returning the value held by SharedMemoryHolder's future, read after ConfigFlags has
 * been loaded.
 */
package app.measurement;

import app.config.SharedMemoryHolder;

public final class FlagSupplierA implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagSupplierA();

    @Override
    public final Object get() {
        // Loads ConfigFlags first
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        return SharedMemoryHolder.INSTANCE.future.getValue().getValue();
    }
}
