/*
 * Supplies a new AnalyticsClient built from a context and an AdConfig2 taken from two providers,
 * plus a label read from the shared flags. The client is passed to Preconditions.register before
 * it is returned.
 */
package app.ads2;

import android.content.Context;

import ads.api.Preconditions;

public final class AdLoaderFactory4 implements Supplier {
  public final Provider3<Context> contextProvider;
  public final Provider3<AdConfig2> clientProvider;

  public AdLoaderFactory4(AnalyticsModule module, Provider3<Context> contextProvider, Provider3<AdConfig2> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // The casts require the providers to be a ContextProvider5 and an AdConfigProvider; any other
    // Provider3 throws ClassCastException.
    Context context = ((ContextProvider5) contextProvider).getContext();
    AdConfig2 adConfig = ((AdConfigProvider) clientProvider).getAdConfig();
    AnalyticsClient webViewClient;
    synchronized (new Object()) {
      Context applicationContext = context.getApplicationContext();
      // Uses the application context, or the given context when getApplicationContext returns
      // null.
      Context clientContext = applicationContext != null ? applicationContext : context;
      Flag<String> labelFlag = Flags2.analyticsClientLabel;
      String label = FlagsHolder.instance.flags.get(labelFlag);
      webViewClient = new AnalyticsClient(clientContext, adConfig, label);
    }
    Preconditions.register(webViewClient);
    return webViewClient;
  }
}
