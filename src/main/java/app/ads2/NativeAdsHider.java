/*
 * Handles a command that hides the native ads overlay. The params map is ignored.
 */
package app.ads2;

import android.view.View;
import java.util.Map;

import ads.api.AdsUtil;

public final class NativeAdsHider implements ContextParamsHandler {
  public final Bridge bridge;

  public NativeAdsHider(Bridge bridge)
  {
    this.bridge = bridge;
  }

  @Override
  public final void handle(Object clientObj, Map paramsMap) {
    Bridge bridge = this.bridge;
    // The client object must be an AdWebView, or the cast throws.
    AdWebView adWebView = (AdWebView) clientObj;
    AdsUtil.logInfo("Hiding native ads overlay.");
    adWebView.getView().setVisibility(View.GONE);
    bridge.state.overlayVisible = false;
  }
}
