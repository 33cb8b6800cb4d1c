package app.measurement;

import app.config.TimeSupplierHolder;

/**
 * Shared stateless supplier. Each get() reads the time flag from the holder again.
 */
public final class FlagTimeSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagTimeSupplier();

    @Override public final Object get() {
        ConfigFlag<Long> longFlag = ConfigFlags.longFlag;
        return TimeSupplierHolder.INSTANCE.get().getTimeFlag();
    }
}
