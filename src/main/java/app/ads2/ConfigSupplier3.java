/*
 * Wraps the ConfigProvider taken from an injected provider in a new ConfigProviderHolder on every
 * get call.
 */
package app.ads2;

public final class ConfigSupplier3 implements Supplier {
  public ConfigSupplier3(Provider2<ConfigProvider> configProvider) {
    this.provider = configProvider;
  }

  public final Provider2<ConfigProvider> provider;

  @Override
  public final Object get() {
    ConfigProvider provider;
    // The provider is read on each call, so each holder wraps whatever the provider returns at
    // that moment.
    provider = (ConfigProvider) this.provider.get();
    return new ConfigProviderHolder(provider);
  }
}
