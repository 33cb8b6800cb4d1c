package app.measurement;

import app.config.ConfigSupplierHolder;

/**
 * Stateless singleton; each get() reads the holder afresh, and nothing is cached here.
 */
public final class LongFlagSupplierC implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new LongFlagSupplierC();

    @Override
    public final Object get() {
        // Loads ConfigFlags first
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        return ConfigSupplierHolder.INSTANCE.getValue().getSupplied();
    }
}
