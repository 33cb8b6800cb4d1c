/*
 * Supplier that reads a Context, layout params, a string, an interstitial loader, an app event
 * bridge and an event dispatcher from six providers. It passes them in that order to a new
 * ServiceComponent. All providers are queried again on each get, and the values reach
 * ServiceComponent by position, so reordering fields or arguments changes what each parameter
 * receives.
 */
package app.ads2;

import android.content.Context;

public final class ServiceModule implements Supplier {

  public final Provider3<Context> context;
  public final Provider3<AdLayoutParams> clock;
  public final Provider3<String> name;
  public final Provider3<InterstitialAdLoader> keyStore;
  public final Provider3<AppEventBridge> logger;
  public final Provider3<EventDispatcher> config;

  public ServiceModule(
      Provider3<Context> context,
      Provider3<AdLayoutParams> clock,
      Provider3<String> name,
      Provider3<InterstitialAdLoader> keyStore,
      Provider3<AppEventBridge> logger,
      Provider3<EventDispatcher> config) {
    this.context = context;
    this.clock = clock;
    this.name = name;
    this.keyStore = keyStore;
    this.logger = logger;
    this.config = config;
  }

  @Override
  public final Object get() {
    Context context = this.context.get();
    AdLayoutParams params = this.clock.get();
    // The string from the name provider becomes ServiceComponent's key id argument.
    String keyId = this.name.get();
    InterstitialAdLoader interstitialAd = this.keyStore.get();
    AppEventBridge logger = this.logger.get();
    EventDispatcher config = this.config.get();

    return new ServiceComponent(context, params, keyId, interstitialAd, logger, config);
  }
}
