/*
 * Supplies a flag's default from the ServiceProvider's countValue, cast to int so the boxed result
 * is an Integer.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class IntFlagSupplier2 implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new IntFlagSupplier2();

    @Override
    public final Object get() {
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        return (int) ServiceProvider.INSTANCE.getValue().countValue();
    }
}
