package app.measurement;

import app.config.ServiceProvider;

public final class ServiceFlagProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ServiceFlagProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized first.
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        // Boxes the provider's current flag value, read again on every supply call.
        return Long.valueOf(ServiceProvider.INSTANCE.getValue().getFlagValue());
    }
}
