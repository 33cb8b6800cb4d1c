/*
 * Success callback for a rewarded ad load: builds render URLs from the loader's request, ad config
 * and the returned string, then passes them to the loader's listener.
 */
package app.ads2;

import java.util.List;

import ads.signals.AdsComponents;
import ads.display.ConfigManager;

/** Turns a loaded response into impression URLs and reports them to the loader's listener. */
public final class MessageListener implements ResultCallback7 {
  public final RewardedAdLoader loader;

  @Override
  public final void onSuccess(Object obj) {
    RequestListener resultListener = this.loader.listener;
    ResponseConverter responseConverter = this.loader.macroProcessor;
    ConfigPair adRequestParcel = this.loader.requestInfo;
    AdResponse parcel = this.loader.adConfig;
    // The result object is cast to String, so any other success type throws here.
    List<String> impMap = responseConverter.buildRenderUrls(adRequestParcel, parcel, false, "", (String) obj, parcel.impUrls);
    ConfigManager config = AdsComponents.instance.dataStore;
    // The type argument is 2 when ConfigManager reports the loader's context as enabled, else 1.
    resultListener.onUrlsWithType(impMap, ConfigManager.isEnabled(this.loader.context) ? 2 : 1);
  }

  /**
   * Failures are ignored and nothing is reported to the listener.
   */
  @Override
  public final void onFailure(Throwable th) {
  }

  public MessageListener(RewardedAdLoader rewardedAdLoader) {
    this.loader = rewardedAdLoader;
  }
}
