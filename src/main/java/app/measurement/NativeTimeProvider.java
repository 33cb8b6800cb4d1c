package app.measurement;

import app.config.ServiceProvider;

public final class NativeTimeProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new NativeTimeProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized first.
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        // Boxes the provider's current clock value, read again on every supply call.
        return Long.valueOf(ServiceProvider.INSTANCE.getValue().getClock());
    }
}
