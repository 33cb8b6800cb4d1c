/*
 * Returns flagValue from the value behind LazyHolder's delegate, boxed as an Object, through the
 * shared singleton INSTANCE.
 */
package app.measurement;

import app.config.LazyHolder;

public final class ConfigValueSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> defaultValue = ConfigFlags.defaultLong;
        // Read fresh on each call rather than cached.
        return LazyHolder.INSTANCE.delegate.getValue().flagValue();
    }
}
