/*
 * Stub ad view whose show request only logs a warning and schedules an update prompt on the main
 * thread; every other callback is an empty body or a fixed return, and the registered result
 * callback is the only state kept.
 */
package app.ads2;

import android.os.Bundle;

import app.parse.FunctionArgs;
import app.dynamic.CertificateCallback;

/** A no-operation ad view used when Google Play services is missing or out of date. */
public final class NoopAdView extends AdsBinderBase {
  /**
   * Holds the last callback passed to addResultCallback; a later call replaces it.
   */
  public ResultCallback5 controller;

  /**
   * Always reports false, so the caller learns that nothing was shown.
   */
  @Override
  public final boolean shouldShow(LocationRecord arg0) {
    FunctionArgs.warn(
        "This app is using a lightweight version of the Google Mobile Ads SDK that requires the"
            + " latest Google Play services to be installed, but Google Play services is either"
            + " missing or out of date.");
    // The runnable is posted rather than run, so the prompt appears on the main thread after
    // shouldShow has already returned.
    Utils.mainHandler.post(
        new ShowUpdateRunnable(this));
    return false;
  }

  @Override
  public final void destroy() {}

  @Override
  public final void onAdClosed() {}

  @Override
  public final boolean isAdVisible() {
    // Visibility and test mode are reported false whatever calls came before.
    return false;
  }

  @Override
  public final boolean isTestMode() {
    return false;
  }

  @Override
  public final void onAdCompleted() {}

  @Override
  public final void onAdOpened() {}

  /**
   * Show-failure and lifecycle callbacks are accepted and dropped.
   */
  @Override
  public final void onAdFailedToShow(ResultCallback4 adCallback) {}

  @Override
  public final void setPlaybackFlags(ParcelableFlags adClickListener) {}

  @Override
  public final void addResultCallback(ResultCallback5 appEventListener) {
    this.controller = appEventListener;
  }

  /**
   * Setters such as this one discard their argument, so the ad unit and placement stay unset.
   */
  @Override
  public final void setPlacement(String adUnitId) {}

  /**
   * Like the other object getters except getExtras, this returns null rather than an empty value,
   * so callers have to handle null.
   */
  @Override
  public final ResultCallback5 getErrorCallback() {
    return null;
  }

  @Override
  public final ResultCallback4 getAdRequestCallback() {
    return null;
  }

  @Override
  public final void addCallback(ResultCallback10 videoOptions) {}

  @Override
  public final void onAppEvent(LocationRecord adRequest, ResultCallback6 adListener) {}

  @Override
  public final void onAdImpressed() {}

  @Override
  public final void bindService(AdsServiceInterface placementId, String s) {}

  @Override
  public final void setSizeProvider(SizeProvider desiredAdSize) {}

  @Override
  public final void onAdMetadataChanged(ResultCallback2 appReadyListener) {}

  @Override
  public final void setAdRequest(AdRequestBinder correlationIdProvider) {}

  @Override
  public final void setAppOpenLoadCallback(Stub host) {}

  /**
   * A new empty Bundle is built on every call, so callers never share one extras object.
   */
  @Override
  public final Bundle getExtras() {
    return new Bundle();
  }

  @Override
  public final void setMarkerListener(MarkerService latLng) {}

  @Override
  public final void setResultCallback(ResultCallbackInterface correlationIdProvider) {}

  @Override
  public final void onAdFailedToLoad(ResultCallback3 latAndPsLogDataForOptInPrompt) {}

  @Override
  public final void setAdOverlay(CertificateCallback correlationIdProvider) {}

  @Override
  public final void setAppOpenOrientation(IntParcelable correlationIdProvider) {}

  @Override
  public final void setCorrelationId(CorrelationIdProviderProxy view) {}

  @Override
  public final IntParcelable getAdFetchDuration() {
    return null;
  }

  @Override
  public final void setImmersiveMode(boolean adVisibility) {}

  @Override
  public final CertificateCallback getAdResponse() {
    return null;
  }

  @Override
  public final VideoController getVideoController() {
    return null;
  }

  @Override
  public final String getMediationAdapter() {
    return null;
  }

  @Override
  public final void setMuted(boolean manualImpressionsEnabled) {}

  @Override
  public final String getAdUnitId() {
    return null;
  }

  @Override
  public final String getResponseId() {
    return null;
  }

  @Override
  public final void setAdUnit(String adUnitId) {}

  @Override
  public final void setAdFormat(ProxyHolder correlationIdProvider) {}

  @Override
  public final NativeAdComponents getNativeComponents() {
    return null;
  }

  /**
   * A handler passed here is never called.
   */
  @Override
  public final void onAdLoaded(AdLoadCallback handler) {}

  @Override
  public final void onAdRewardChanged(ParcelableInt reward) {}
}
