package app.measurement;

import app.config.GlobalConfigProvider;

/**
 * Each call asks the default provider's supplier again; nothing is cached here.
 */
public final class GlobalConfigSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new GlobalConfigSupplier();

    @Override
    public final Object get() {
        // referencing ConfigFlags loads that class first
        ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
        return GlobalConfigProvider.DEFAULT.supplier.supply().getValue();
    }
}
