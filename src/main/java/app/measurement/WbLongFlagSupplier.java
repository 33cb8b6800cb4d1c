/*
 * Supplies the long value of the FlagsSupplierHolder singleton on each call, returned as an Object
 * through the raw supplier interface.
 */
package app.measurement;

import app.config.FlagsSupplierHolder;

public final class WbLongFlagSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new WbLongFlagSupplier();


    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;

        return FlagsSupplierHolder.INSTANCE.getValue().getLongValue();
    }
}
