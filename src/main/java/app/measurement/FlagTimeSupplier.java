package app.measurement;

import app.config.TimeSupplierHolder;

/**
 * Shared stateless supplier. Each get() reads the time flag from the holder again.
 */
public final class FlagTimeSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagTimeSupplier();

    @Override public final Object get() {
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        return TimeSupplierHolder.INSTANCE.get().getTimeFlag();
    }
}
