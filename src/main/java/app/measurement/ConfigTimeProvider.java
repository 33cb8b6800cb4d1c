package app.measurement;

import app.config.ConfigProvider;

public final class ConfigTimeProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigTimeProvider();

    @Override
    public final Object supply() {
        // Reading the field makes sure ConfigFlags is initialized first.
        FlagValue<Long> loader = ConfigFlags.loader;
        // Boxes the provider's current value, read again on every supply call.
        return Long.valueOf(ConfigProvider.INSTANCE.provider.getValue().currentValue());
    }
}
