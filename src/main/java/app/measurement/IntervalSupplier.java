/*
 * Supplies a flag value by asking ServiceProvider's current value for its interval on each get.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class IntervalSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new IntervalSupplier();

    @Override
    public final Object get() {
        // referencing ConfigFlags loads that class first
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().getInterval();
    }
}
