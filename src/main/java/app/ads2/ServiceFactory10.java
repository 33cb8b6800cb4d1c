/*
 * Supplier that builds a new AnalyticsService from a context, an AdEventSink and a
 * FirebaseAnalyticsBridge taken from its three providers on each get call.
 */
package app.ads2;

import android.content.Context;

import ads.display.AdEventSink;

public final class ServiceFactory10 implements Supplier {
  public final Provider3<Context> contextProvider;
  public final Provider3<AdEventSink> settingsProvider;
  public final Provider3<FirebaseAnalyticsBridge> executorProvider;

  public ServiceFactory10(
      Provider3<Context> contextProvider,
      Provider3<AdEventSink> settingsProvider,
      Provider3<FirebaseAnalyticsBridge> executorProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    // No provider is cast to a concrete type here; each one is read through plain get.
    return new AnalyticsService(
        this.contextProvider.get(),
        this.settingsProvider.get(),
        this.executorProvider.get()
    );
  }
}
