/*
 * Supplies a new VideoActiveViewNotifier on each get. It reads the view config, executor, context
 * and clock from their providers and builds a ViewJsonProvider from the context and the view
 * config. It then passes that provider, the executor and the clock to the notifier.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

import app.parse.Clock;

public final class ServiceFactory17 implements Supplier {
  public final Provider3<AdRequestContext> viewConfigProvider;
  public final Provider3<Executor> executorProvider;
  public final Provider3<Context> contextProvider;
  public final Provider3<Clock> clockProvider;

  @Override
  public final Object get() {
    // The providers are queried on every call, so each notifier receives whatever the providers
    // return at that moment.
    AdRequestContext viewConfig = this.viewConfigProvider.get();
    Executor executor = this.executorProvider.get();
    Context context = this.contextProvider.get();
    Clock clock = this.clockProvider.get();
    return new VideoActiveViewNotifier(executor, new ViewJsonProvider(context, viewConfig), clock);
  }

  public ServiceFactory17(Provider3<AdRequestContext> provider, Provider3<Executor> provider2, Provider3<Context> provider3, Provider3<Clock> provider4) {
    this.viewConfigProvider = provider;
    this.executorProvider = provider2;
    this.contextProvider = provider3;
    this.clockProvider = provider4;
  }
}
