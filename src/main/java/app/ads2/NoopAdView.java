package app.ads2;

import android.os.Bundle;

import app.parse.FunctionArgs;
import app.dynamic.CertificateCallback;

/** A no-operation ad view used when Google Play services is missing or out of date. */
public final class NoopAdView extends AdsBinderBase {
  public ResultCallback5 controller;

  @Override
  public final boolean setParcel(LocationRecord arg0) {
    FunctionArgs.warn(
        "This app is using a lightweight version of the Google Mobile Ads SDK that requires the"
            + " latest Google Play services to be installed, but Google Play services is either"
            + " missing or out of date.");
    Threads.mainHandler.post(
        new ShowUpdateRunnable(this));
    return false;
  }

  @Override
  public final void destroy() {}

  @Override
  public final void pause() {}

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final boolean isLoading() {
    return false;
  }

  @Override
  public final void recycle() {}

  @Override
  public final void resume() {}

  @Override
  public final void setCallback(ResultCallback4 adCallback) {}

  @Override
  public final void setFlags(ParcelableFlags adClickListener) {}

  @Override
  public final void setResultCallback5(ResultCallback5 appEventListener) {
    this.controller = appEventListener;
  }

  @Override
  public final void setMessage(String adUnitId) {}

  @Override
  public final ResultCallback5 getAdListener() {
    return null;
  }

  @Override
  public final ResultCallback4 getCallback() {
    return null;
  }

  @Override
  public final void setResultCallback10(ResultCallback10 videoOptions) {}

  @Override
  public final void setRecord(LocationRecord adRequest, ResultCallback6 adListener) {}

  @Override
  public final void stop() {}

  @Override
  public final void setServiceInterface(AdsServiceInterface placementId, String s) {}

  @Override
  public final void setSizeProvider(SizeProvider desiredAdSize) {}

  @Override
  public final void setResultCallback(ResultCallback2 appReadyListener) {}

  @Override
  public final void setAdRequest(AdRequestBinder correlationIdProvider) {}

  @Override
  public final void setClient(Stub host) {}

  @Override
  public final Bundle getExtras() {
    return new Bundle();
  }

  @Override
  public final void setMarker(MarkerService latLng) {}

  @Override
  public final void setResultInterface(ResultCallbackInterface correlationIdProvider) {}

  @Override
  public final void setClickInfo(ClickInfo latAndPsLogDataForOptInPrompt) {}

  @Override
  public final void setCertificateCallback(CertificateCallback correlationIdProvider) {}

  @Override
  public final void setIntParcel(IntParcelable correlationIdProvider) {}

  @Override
  public final void setCorrelationId(CorrelationIdProviderProxy view) {}

  @Override
  public final ResultCallback2 getResultCallback() {
    return null;
  }

  @Override
  public final void setVisible(boolean adVisibility) {}

  @Override
  public final CertificateCallback getCertificateCallback() {
    return null;
  }

  @Override
  public final VideoControllerBinder getVideoController() {
    return null;
  }

  @Override
  public final String getMediationName() {
    return null;
  }

  @Override
  public final void setPaused(boolean manualImpressionsEnabled) {}

  @Override
  public final String getAdUnitId() {
    return null;
  }

  @Override
  public final String getResponseId() {
    return null;
  }

  @Override
  public final void setAdUnitId(String adUnitId) {}

  @Override
  public final void setParcel(ParcelResult correlationIdProvider) {}

  @Override
  public final NativeAdComponents getNativeComponents() {
    return null;
  }

  @Override
  public final void setEventHandler(EventHandler handler) {}
}
