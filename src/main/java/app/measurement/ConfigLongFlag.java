package app.measurement;

import app.config.LazyMessageSupplierC;

public final class ConfigLongFlag implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigLongFlag();

    @Override
    public final Object get() {
        // Reading the registry field makes sure the flag registry is initialised first.
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        // Nothing is cached in this class; each call reads the supplier again and boxes the long.
        return LazyMessageSupplierC.INSTANCE.supplier.getValue().getLongValue();
    }
}
