/*
 * Supplies the ServiceProvider singleton's int value on each call, cast to int and boxed as an
 * Integer.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class T9IntFlagSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new T9IntFlagSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;

        return (int) ServiceProvider.INSTANCE.getValue().getIntValue();
    }
}
