package app.measurement;

import app.config.ConfigProvider;

public final class ConfigTimeProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigTimeProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized first.
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        // Boxes the provider's current value, read again on every get call.
        return Boolean.valueOf(ConfigProvider.INSTANCE.provider.getValue().isEnabled());
    }
}
