/*
 * Returns longSetting from the current ServiceProvider value, boxed as an Object, through the
 * shared singleton INSTANCE.
 */
package app.measurement;

public final class ConfigLongSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigLongSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> defaultValue = ConfigFlags.defaultLong;
        // Read fresh on each call rather than cached.
        return app.config.ServiceProvider.INSTANCE.getValue().longSetting();
    }
}
