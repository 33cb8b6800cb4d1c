/*
 * Builds a native ad loader whose each request asks the ad server, through
 * AdServerAdManager.request, for one native ad and, on the main thread, hands it wrapped as
 * NativeAd to the unified native ad loaded listener, or passes the error to the ad listener; every
 * other listener and option set on the builder is ignored, and a listener that is still null is
 * skipped.
 */
package adsmodule;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.ads2.*;
import app.dynamic.CertificateCallback;
import app.formats.AdSizeConfig;
import app.formats.ContentInfo;
import app.parse.FunctionArgs;

/**
 * Stand-in for the ads module's native ad loader builder (see {@link AdServerAdManager}): the loader
 * it builds asks the ad server stand-in for an ad on each request and hands it, as a unified native
 * ad, to the loaded listener, or tells the ad listener that the load failed.
 */
public final class AdServerLoaderBuilder extends AdLoaderBuilderStub {
    public final Context context;
    public final String adUnitId;
    public ResultCallback5 adListener;
    public ServiceCallback loadedListener;

    public AdServerLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public RemoteAdLoader build() {
        return new AdLoaderStub() {
            @Override
            public void sendRequest(LocationRecord request) {
                AdServerAdManager.request(context, adUnitId, "native", (ad, error) -> {
                    try {
                        if (error != null) {
                            if (adListener != null) {
                                adListener.onPayload(error);
                            }
                        } else if (loadedListener != null) {
                            loadedListener.onUnifiedNativeAdLoaded(new NativeAd(ad));
                        }
                    } catch (RemoteException e) {
                        FunctionArgs.warn("Could not notify the native ad listener: " + e);
                    }
                });
            }

            @Override
            public void loadAds(LocationRecord request, int count) {
                // The count is ignored here, so one request yields at most one ad, unlike the
                // public AdLoader.loadAds, which asks for up to that many ads.
                sendRequest(request);
            }

            @Override public String getVersion() { return null; }
            @Override public boolean isReady() { return false; }
            @Override public String getName() { return null; }
        };
    }

    @Override public void setAdListener(ResultCallback5 listener) { this.adListener = listener; }
    @Override public void setUnifiedNativeAdLoadedListener(ServiceCallback listener) { this.loadedListener = listener; }
    @Override public void setAppEventListener(NativeAdCallback3 listener) {}
    @Override public void setContentAdLoadedListener(IAdCallback listener) {}
    @Override public void addCustomTemplateAd(String templateId, IAdResponseCallback loadedListener, IInterface clickListener) {}
    @Override public void setMuteState(ParcelableFlags muteState) {}
    @Override public void setCorrelationIdProvider(CorrelationIdProviderProxy provider) {}
    @Override public void setPublisherAdViewListener(IDelegateCallback listener, AdLayoutParams adSize) {}
    @Override public void setContentInfo(ContentInfo contentInfo) {}
    @Override public void setInfo(ParcelableInfo info) {}
    @Override public void setInstreamAdLoadCallback(SessionCallbackInterface callback) {}
    @Override public void setAdSizeConfig(AdSizeConfig config) {}

    /** The served ad as a unified native ad: its texts, rating, icon and image. */
    static final class NativeAd extends NativeAdBinderStub {
        final AdServerAdManager.ServedAd ad;

        NativeAd(AdServerAdManager.ServedAd ad) {
            this.ad = ad;
        }

        @Override public String getHeadline() { return ad.headline; }
        @Override public String getBody() { return ad.body; }
        @Override public String getCallToAction() { return ad.callToAction; }
        @Override public String getAdvertiser() { return ad.advertiser; }
        @Override public double getStarRating() { return ad.rating; }
        @Override public String getStore() { return ad.store; }
        @Override public String getPrice() { return ad.price; }

        @Override
        public List getImages() {
            List<Object> images = new ArrayList<>();
            if (ad.image != null) {
                images.add(new NativeAdImageStub(ad.image, null, 1, ad.image.getIntrinsicWidth(), ad.image.getIntrinsicHeight()));
            }
            return images;
        }

        @Override
        public IconDrawable getIcon() {
            return ad.icon == null ? null : new NativeAdImageStub(ad.icon, null, 1, ad.icon.getIntrinsicWidth(), ad.icon.getIntrinsicHeight());
        }

        @Override public VideoController getVideoController() { return null; }
        @Override public String getMediationAdapterClassName() { return null; }
        @Override public void recordImpression() {}
        @Override public AttributionInfo getAttributionInfo() { return null; }
        @Override public void performClick(Bundle params) {}
        @Override public boolean shouldRecordImpression(Bundle params) { return false; }
        @Override public void reportTouchEvent(Bundle params) {}
        @Override public CertificateCallback getMediaContent() { return null; }
        @Override public CertificateCallback getMediaView() { return null; }
        @Override public Bundle getExtras() { return new Bundle(); }
        @Override public void setUnconfirmedClickListener(UnconfirmedClickListener listener) {}
        @Override public void destroy() {}
        @Override public List getAvailableAssets() { return new ArrayList<>(); }
        @Override public boolean isCustomClick() { return false; }
        @Override public void setMuteThisAdListener(IdentifierService listener) {}
        @Override public void setAdClickListener(RemoteCallback2 listener) {}
        @Override public void pause() {}
        @Override public void resume() {}
        @Override public IAdVideoController getMediaController() { return null; }
        @Override public boolean hasPendingClick() { return false; }
        @Override public NativeAdComponents getComponents() { return null; }
        @Override public void setNativeListener(ResultCallbackInterface listener) {}
    }
}
