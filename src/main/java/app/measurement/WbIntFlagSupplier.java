/*
 * Supplies the int value of the FlagsSupplierHolder singleton on each call, cast to int and
 * returned boxed as an Integer.
 */
package app.measurement;

import app.config.FlagsSupplierHolder;

public final class WbIntFlagSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new WbIntFlagSupplier();


    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;

        return (int) FlagsSupplierHolder.INSTANCE.getValue().getIntValue();
    }
}
