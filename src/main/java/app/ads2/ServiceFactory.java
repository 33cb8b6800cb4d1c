/*
 * Supplier that assembles a new Bridge from four providers each time get is called. Every call
 * queries all four providers again, so any caching is left to the providers themselves.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ServiceFactory implements Supplier {
  public final Provider3<AdLoaderFactory2> keySupplier;
  public final Provider3<JsMessenger> settingsSupplier;
  public final Provider3<VideoActiveViewNotifier> clockSupplier;
  public final Provider3<AdViewCallbacks> contextSupplier;

  @Override
  public final Object get() {
    final AdLoaderFactory2 key = keySupplier.get();
    // Two providers are cast to the concrete classes ProviderWrapper and AdViewCallbacksProvider.
    // Passing any other implementation fails with ClassCastException here or at the delegate line.
    final JsMessenger settings = ((ProviderWrapper) settingsSupplier).getMessenger();
    final VideoActiveViewNotifier clock = clockSupplier.get();
    final AdViewCallbacks delegate = ((AdViewCallbacksProvider) contextSupplier).delegateProvider.get();
    // Only the delegate goes through this null check before the Bridge is built.
    FunctionArgs.checkNotNull(delegate);
    return new Bridge(key, settings, clock, delegate);
  }

  public ServiceFactory(
      final Provider3<AdLoaderFactory2> keySupplier,
      final Provider3<JsMessenger> settingsSupplier,
      final Provider3<VideoActiveViewNotifier> clockSupplier,
      final Provider3<AdViewCallbacks> contextSupplier) {
    this.keySupplier = keySupplier;
    this.settingsSupplier = settingsSupplier;
    this.clockSupplier = clockSupplier;
    this.contextSupplier = contextSupplier;
  }
}
