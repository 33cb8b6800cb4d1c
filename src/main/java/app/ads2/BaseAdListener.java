package app.ads2;

import app.dynamic.CertificateCallback;

/**
 * Ad listener with no-op defaults: EventDispatcher overrides the ad events it forwards,
 * AdViewListener the app-open ad calls it answers.
 */
public abstract class BaseAdListener {
    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onCertificate(CertificateCallback callback, AdLoadInfo loadInfo) {
    }

    public void setAdConfig(AppOpenPresentationCallbackProxy config) {
    }

    public void onResultCallback(ResultCallbackInterface resultCallback) {
    }

    public IAdCallback3 getCallback() {
        return null;
    }

    public NativeAdComponents getNativeComponents() {
        return null;
    }

    public void setVisible(boolean visible) {
    }
}
