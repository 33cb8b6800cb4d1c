package app.ads2;

import app.ads2.AdsApiConfig;

public final class RequestFactory3 implements Supplier {
  public final Provider3<AdsApiConfig> valueProvider;

  public RequestFactory3(Provider3<AdsApiConfig> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public Object get() {
    // Each get() wraps the current config in a new ConfigHolder2.
    return new ConfigHolder2(valueProvider.get());
  }
}
