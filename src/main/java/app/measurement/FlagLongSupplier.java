/*
 * Flag supplier whose get returns the long flag from the value held by
 * FlagsSupplierHolder.INSTANCE, shared through one INSTANCE.
 */
package app.measurement;

import app.config.FlagsSupplierHolder;

public final class FlagLongSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagLongSupplier();

    @Override public final Object get() {
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        return FlagsSupplierHolder.INSTANCE.getValue().getLongFlag();
    }
}
