/*
 * Supplier returning the storage consent support version from SchemaSupplierHolder, narrowed by an
 * int cast and boxed as Integer.
 */
package app.measurement;

import app.config.SchemaSupplierHolder;

public final class IntFlagSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        // Loads ConfigFlags first
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        return (int) SchemaSupplierHolder.INSTANCE.supplier.getValue().getStorageConsentSupportVersion();
    }
}
