/*
 * Flag supplier whose get returns the time flag from the value held by ServiceProvider.INSTANCE,
 * shared through one INSTANCE.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class FlagTimeSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagTimeSupplier();

    @Override public final Object get() {
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().getTimeFlag();
    }
}
