package app.measurement;

import app.config.ServiceProvider;

public final class IntFlagProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new IntFlagProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized first.
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        // The cast narrows to int; a long outside int range would wrap rather than clamp.
        return Integer.valueOf((int) ServiceProvider.INSTANCE.getValue().getIntValue());
    }
}
