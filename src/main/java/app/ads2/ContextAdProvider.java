package app.ads2;

import android.content.Context;

public final class ContextAdProvider implements Supplier<AdContext> {
  public final Provider3<Context> contextProvider;
  public final Provider3<AdUtilities> utilProvider;

  public ContextAdProvider(Provider3<Context> contextProvider, Provider3<AdUtilities> utilProvider) {
    this.contextProvider = contextProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public AdContext get() {
    Context contextProvider = this.contextProvider.get();
    AdUtilities utilProvider = this.utilProvider.get();

    return new AdContext(contextProvider, utilProvider);
  }
}
