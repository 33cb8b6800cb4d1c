/*
 * Supplies a request handler built by CoreUtils.newRequestHandler from a Context, AdSettings and
 * an AdLoaderFactory3.
 */
package app.ads2;

import android.content.Context;

import app.core.CoreUtils;

public final class ModuleFactory implements Supplier<RequestHandler<RequestData, ResponseData>> {
  public final Provider2<AdSettings> settingsProvider;
  
  public final Provider2<AdLoaderFactory3> configProvider;
  
  public final Provider2<Context> context;
  
  public ModuleFactory(Provider2<Context> context, Provider2<AdSettings> settingsProvider, Provider2<AdLoaderFactory3> configProvider) {
    this.context = context;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
  }
  
  @Override
  public final RequestHandler<RequestData, ResponseData> get() {
    // All three providers are resolved on every get() call, in this order, before the handler is
    // built.
    Context context = this.context.get();
    AdSettings adSettings = this.settingsProvider.get();
    AdLoaderFactory3 moduleConfig = this.configProvider.get();
    return CoreUtils.newRequestHandler(context, adSettings, moduleConfig);
  }
}
