/*
 * Each get returns a new TaskWithExecutor that pairs the provider's current WebViewTracker with
 * the SERIAL pool.
 */
package app.ads2;

public final class ConfigSupplier4 implements Supplier {
  public final Provider3<WebViewTracker> provider;

  @Override
  public final Object get() {
    WebViewTracker config = this.provider.get();
    return new TaskWithExecutor<>(config, ThreadPools.SERIAL);
  }

  public ConfigSupplier4(Builder builder, Provider3<WebViewTracker> provider3) {
    this.provider = provider3;
  }
}
