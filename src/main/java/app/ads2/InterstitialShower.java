/*
 * Checks before a show that the ad session is usable and, when set conditions hold, fires a
 * one-time dispatch.
 */
package app.ads2;

import android.content.Context;

import app.dynamic.ObjectWrapper;

public final class InterstitialShower implements ContextCallback {

  public final AdResponse adConfig;
  public final AdRequestService adSdk;
  public final boolean useInterstitial;
  public OnceDispatcher listener = null;

  public InterstitialShower(
      AdResponse adConfig, AdRequestService adSdk, boolean useInterstitial) {
    this.adConfig = adConfig;
    this.adSdk = adSdk;
    this.useInterstitial = useInterstitial;
  }

  @Override
  public void notify(boolean forceSync, Context context) throws AdapterShowException {
    boolean isAdValid;
    try {
      // useInterstitial selects isSessionActive over isSessionValid; a throw from either becomes
      // an AdapterShowException with that cause.
      isAdValid =
          useInterstitial
              ? adSdk.isSessionActive(new ObjectWrapper<Context>(context))
              : adSdk.isSessionValid(new ObjectWrapper<Context>(context));
    } catch (Throwable e) {
      throw new AdapterShowException(e);
    }
    if (!isAdValid) {
      throw new AdapterShowException();
    }
    // The dispatch needs all three: a listener assigned to the public field, SKIP_SHOW_DISPATCH
    // off, and adCloseTimeMs exactly 2.
    if (listener != null
        && !FlagsHolder.instance.flags.get(Flags2.SKIP_SHOW_DISPATCH)
        && adConfig.adCloseTimeMs == 2) {
      listener.dispatchOnce();
    }
  }
}
