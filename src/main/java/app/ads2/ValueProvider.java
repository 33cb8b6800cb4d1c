/*
 * Each get call wraps the provider's current config in a new task bound to the direct thread pool.
 */
package app.ads2;

public final class ValueProvider implements Supplier {
  public final Provider2<AdConfig4> provider;

  public ValueProvider(JsonConfigPair config, Provider2<AdConfig4> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new TaskWithExecutor<>(provider.get(), ThreadPools.DIRECT);
  }
}
