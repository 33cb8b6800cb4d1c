package app.ads2;

public final class ConfigFactory2 implements Supplier {
  public final Provider3<ServiceSetCollection> dataProvider;
  public final Provider3<AdResponse> settingsProvider;

  public ConfigFactory2(Provider3<ServiceSetCollection> dataProvider, Provider3<AdResponse> settingsProvider) {
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    // The settings provider must be an AdResponseProvider; provide() is called directly instead of
    // get().
    return new ConfigUpdater(
        this.dataProvider.get(),
        ((AdResponseProvider) this.settingsProvider).provide()
    );
  }
}
