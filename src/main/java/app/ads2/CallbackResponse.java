/*
 * Adapts app-open load results to an AdCallback. A successful load is wrapped in an AppOpenAdImpl
 * that carries the tag, and an AdError2 failure passes on its response. A null callback quietly
 * drops both.
 */
package app.ads2;

import app.appopen.AppOpenLoader.AdCallback;

public final class CallbackResponse extends AppOpenLoadCallbackStub {
  public final AdCallback callback;
  public final String tag;

  @Override
  public final void onAdLoaded(RemoteServiceInterface remoteServiceInterface) {
    if (this.callback != null) {
      this.callback.onAdLoaded(new AppOpenAdImpl(remoteServiceInterface, tag));
    }
  }

  @Override
  public final void onAdFailedToLoad(AdError2 request) {
    if (this.callback != null) {
      this.callback.onAdFailedToLoad(request.getResponse());
    }
  }

  /**
   * The integer-code failure path is ignored; only the AdError2 overload reaches the callback.
   */
  @Override
  public final void onAdFailedToLoad(int errorCode) {}

  public CallbackResponse(AdCallback callback, String tag) {
    this.callback = callback;
    this.tag = tag;
  }
}
