/*
 * Supplies a new TaskWithExecutor on each call, pairing the ConfigUpdater from provider with
 * ThreadPools.DIRECT.
 */
package app.ads2;

public final class CallbackProvider implements Supplier {
  public final Provider2<ConfigUpdater> provider;
  
  public CallbackProvider(Builder module, Provider2<ConfigUpdater> provider) {
    this.provider = provider;
  }
  
  @Override
  public final Object get() {
    ConfigUpdater configUpdater = this.provider.get();
    return new TaskWithExecutor<ConfigUpdater>(configUpdater, ThreadPools.DIRECT);
  }
}
