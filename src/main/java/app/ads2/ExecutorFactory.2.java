package app.ads2;

import java.util.concurrent.Executor;

import app.parse.FunctionArgs;

public final class ExecutorFactory implements Supplier<Object> {
  public final Provider3<PrimaryProvider> primaryExecutor;
  public final Provider3<SecondaryProvider> fallbackExecutor;

  public ExecutorFactory(
      Provider3<PrimaryProvider> primaryExecutor,
      Provider3<Executor> executorProvider,
      Provider3<SecondaryProvider> fallbackExecutor) {
    this.primaryExecutor = primaryExecutor;
    this.fallbackExecutor = fallbackExecutor;
  }

  @Override
  public Object produce() {
    PrimaryProvider primary = this.primaryExecutor.get();
    ListenableExecutorService direct = ThreadPools.DEFAULT;
    FunctionArgs.checkNotNull(direct);
    SecondaryProvider fallback = this.fallbackExecutor.get();
    Flag<Boolean> useSecondary = Flags2.useSecondary;
    boolean isUseNonLite = FlagRegistry.instance.flagsState.getValue(useSecondary).booleanValue();

    if (isUseNonLite) {
      return new TaskWithExecutor<>(fallback, direct);
    }
    return new TaskWithExecutor<>(primary, direct);
  }
}
