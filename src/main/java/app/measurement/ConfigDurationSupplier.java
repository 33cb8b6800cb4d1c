/*
 * Returns the duration setting from the current ServiceProvider value, boxed as an Object, through
 * the shared INSTANCE.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ConfigDurationSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigDurationSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> defaultValue = ConfigFlags.defaultLong;
        // The value is read from ServiceProvider on every call, so each call reflects the
        // provider's current state.
        return ServiceProvider.INSTANCE.getValue().durationSetting();
    }
}
