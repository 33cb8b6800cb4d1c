/*
 * Supplies a new task on each get call, pairing a freshly provided ThreadRunnable with the direct
 * thread pool.
 */
package app.ads2;

public final class AdResultSupplier implements Supplier {
  public final Provider3<ThreadRunnable> provider;

  public AdResultSupplier(
      OptionsFactory options,
      Provider3<ThreadRunnable> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    ThreadRunnable lookup = provider.get();
    return new TaskWithExecutor<ThreadRunnable>(lookup, ThreadPools.DIRECT);
  }
}
