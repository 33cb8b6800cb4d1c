/*
 * Supplies a flag's default by reading intervalValue from the shared ServiceProvider each time get
 * is called.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class IntervalLongSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new IntervalLongSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().intervalValue();
    }
}
