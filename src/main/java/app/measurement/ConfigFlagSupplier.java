/*
 * Returns the isEnabled result from the value held by InternalLimitsSupplier's supplier, boxed as
 * an Object, through the shared INSTANCE.
 */
package app.measurement;

import app.config.InternalLimitsSupplier;

public final class ConfigFlagSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> defaultValue = ConfigFlags.defaultLong;
        // The lookup runs on every call, so a changed enabled state shows up at the next get.
        return InternalLimitsSupplier.INSTANCE.supplier.getValue().isEnabled();
    }
}
