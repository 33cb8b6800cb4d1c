/*
 * Adapts a ViewRenderTask to the BaseAdListener callbacks: only setAdConfig has an effect, storing
 * the presentation callback on the owning task, and getCallback returns the info given at
 * construction. The certificate, result-callback and visibility callbacks do nothing, and
 * getNativeComponents returns null.
 */
package app.ads2;

import app.dynamic.CertificateCallback;

public final class AdViewListener extends BaseAdListener {
    public final ViewRenderTask owner;
    public final IAdCallback3 info;

    public AdViewListener(ViewRenderTask owner, IAdCallback3 info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onCertificate(CertificateCallback callback, AdLoadInfo loadInfo) { }

    @Override
    public final void setAdConfig(AppOpenPresentationCallbackProxy config) {
        this.owner.presentationCallback = config;
    }

    @Override
    public final void onResultCallback(ResultCallbackInterface resultCallback) { }

    @Override
    public final IAdCallback3 getCallback() {
        return this.info;
    }

    @Override
    public final NativeAdComponents getNativeComponents() {
        return null;
    }

    @Override
    public final void setVisible(boolean visible) { }
}
