/*
 * Flag supplier whose get returns the int flag from the value held by ServiceProvider.INSTANCE,
 * shared through one INSTANCE.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class FlagIntSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagIntSupplier();

    @Override public final Object get() {
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().getIntFlag();
    }
}
