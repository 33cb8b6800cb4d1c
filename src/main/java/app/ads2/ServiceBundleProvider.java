/*
 * Builds a new ServiceBundle on each get from the current values of four providers, in constructor
 * order: config, settings, context, then timer provider.
 */
package app.ads2;

public final class ServiceBundleProvider implements Supplier<ServiceBundle> {

    public final Provider3<ContextHolder> configProvider;
    public final Provider3<SettingsHolder> settingsProvider;
    public final Provider3<RequestConfig> contextProvider;
    public final Provider3<ResponseProvider> timerProvider;

    @Override
    public final ServiceBundle get() {
        // Each provider is read once per call, in this order; a cast fails at runtime if a
        // provider supplies another type.
        ContextHolder instance = (ContextHolder) configProvider.get();
        SettingsHolder instance2 = (SettingsHolder) settingsProvider.get();
        RequestConfig instance3 = (RequestConfig) contextProvider.get();
        ResponseProvider factory = (ResponseProvider) timerProvider.get();

        // Build service bundle from components
        return new ServiceBundle(instance, instance2, instance3, factory);
    }

    /**
     * The constructor takes raw Provider3 values, so their types are checked only by the casts in
     * get.
     */
    public ServiceBundleProvider(Provider3 configProvider, Provider3 settingsProvider, Provider3 contextProvider, Provider3 timerProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.timerProvider = timerProvider;
    }
}
