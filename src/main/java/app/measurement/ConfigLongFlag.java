package app.measurement;

import app.config.ServiceProvider;

public final class ConfigLongFlag implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigLongFlag();

    @Override
    public final Object get() {
        // Reading the registry field makes sure the flag registry is initialised first.
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        // Nothing is cached in this class; each call reads the supplier again and boxes the long.
        return ServiceProvider.INSTANCE.getValue().configLongFlagValue();
    }
}
