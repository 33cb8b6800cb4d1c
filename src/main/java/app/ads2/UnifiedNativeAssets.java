/*
 * Holds the assets of a native ad. Text assets live in a string map under keys such as headline,
 * body and price, while views, ratings, extras, images and the video controller are kept in
 * fields. create reads every asset from a remote mapper and passes them to newInstance, which
 * fills a fresh object. Most accessors are synchronized on the instance.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import java.util.Collections;

import androidx.collection.SimpleArrayMap;

import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;
import java.util.List;
import app.parse.FunctionArgs;

public final class UnifiedNativeAssets {
    public View alternativeContentWrapper;
    public float averageRating;
    public AdWebView2 stickyAdWrapper;
    public CertificateCallback networkRequestWrapper;
    public IconDrawable deferredAdInfo;
    public final SimpleArrayMap<String, IconDrawable> urlObservers;
    /**
     * Text assets by name; putAsset removes a key when given null, so an absent asset and a null
     * one both read as null.
     */
    public final SimpleArrayMap<String, String> adMetaData;
    public IconDrawable imageDrawable;
    public View signalDataWrapper;
    public double starRating;
    public String trackingImpressionUrl;
    /**
     * Starts as an empty list rather than null.
     */
    public List<MuteThisAdReasonStub> trackingClickUrlList;
    public Bundle ubAdProvider;
    public CertificateCallback impressionWrapper;
    public String signalRequestWrapper;
    public AdWebView2 validateCallbackWrapper;
    public VideoController algorithmAdvertiserProvider;
    public AttributionInfo errorCallbackWrapper;
    /**
     * Set to 6 by newInstance and returned by getImageCount.
     */
    public int jsAdObserver;
    public List<?> imageList;
    public MuteThisAdReasonStub muteThisAdReason;

    /**
     * Both maps start empty and the list field starts as an empty list, so a new object holds no
     * null collections.
     */
    public UnifiedNativeAssets() {
        this.urlObservers = new SimpleArrayMap();
        this.adMetaData = new SimpleArrayMap();
        this.trackingClickUrlList = Collections.emptyList();
    }

    /**
     * Returns the wrapper that newInstance stores from the mapper's ad object.
     */
    public final synchronized CertificateCallback getLogo() {
        return this.impressionWrapper;
    }

    public final synchronized MuteThisAdReasonStub getMuteThisAdReason() {
        return this.muteThisAdReason;
    }

    /**
     * Reads the call_to_action text asset, which is null when none was given.
     */
    public final synchronized String getCallToAction() {
        return this.getAsset("call_to_action");
    }

    /**
     * Returns the video controller proxy stored by newInstance, which is null when the mapper had
     * no controller.
     */
    public final synchronized VideoController getMediaContent() {
        return this.algorithmAdvertiserProvider;
    }

    /**
     * Null gives null; otherwise ObjectWrapper.unwrap runs and the result is cast to the caller's
     * type, so a wrong type fails at the caller's cast, e.g. the View casts in create.
     */
    public static <T> T unwrap(CertificateCallback object) {
        if (object == null) {
            return null;
        }
        return (T) ObjectWrapper.unwrap(object);
    }

    /**
     * A null value removes the key instead of storing null, e.g. putAsset("price", null) clears
     * any earlier price.
     */
    public final synchronized void putAsset(String key, String value) {
        if (value == null) {
            this.adMetaData.remove(key);
            return;
        }
        this.adMetaData.put(key, value);
    }

    public static UnifiedNativeAssets create(RemoteCallbacks mapper) {
        try {
            // The arguments must follow newInstance's parameter order: the ad-choices content
            // fills the first view parameter and the media content fills the second.
            return UnifiedNativeAssets.newInstance(UnifiedNativeAssets.createVideoController(mapper.getVideoController(), mapper), mapper.getAttributionInfo(), (View)UnifiedNativeAssets.unwrap(mapper.getAdChoicesContent()), mapper.getHeadline(), mapper.getImages(), mapper.getBody(), mapper.getExtras(), mapper.getCallToAction(), (View)UnifiedNativeAssets.unwrap(mapper.getMediaContent()), mapper.getAdObject(), mapper.getStore(), mapper.getPrice(), mapper.getStarRating(), mapper.getIcon(), mapper.getAdvertiser(), mapper.getAspectRatio());
        }
        catch (RemoteException remoteException) {
            // A RemoteException from any mapper getter is logged and turned into a null return, so
            // callers must handle null.
            FunctionArgs.logError("Failed to get native ad assets from unified ad mapper", remoteException);
            return null;
        }
    }

    public final synchronized List<MuteThisAdReasonStub> getImages() {
        return this.trackingClickUrlList;
    }

    /**
     * A null controller gives null; otherwise the proxy holds both the controller and the mapper.
     */
    public static VideoControllerProxy createVideoController(VideoController videoController, RemoteCallbacks mapper) {
        if (videoController == null) {
            return null;
        }
        return new VideoControllerProxy(videoController, mapper);
    }

    public final synchronized AdWebView2 getIcon() {
        return this.validateCallbackWrapper;
    }

    public final synchronized String getHeadline() {
        return this.getAsset("headline");
    }

    /**
     * Returns the view unwrapped from the mapper's media content in create.
     */
    public final synchronized View getMediaView() {
        return this.signalDataWrapper;
    }

    /**
     * Looks only at the first entry of imageList: an IBinder is turned into an IconDrawable
     * through NativeAdImageStub.asInterface, while a null or empty list or any other first entry
     * gives null.
     */
    public final IconDrawable getVideoController() {
        List<?> list = this.imageList;
        if (list == null || list.size() == 0) {
            return null;
        }
        Object object = this.imageList.get(0);
        if (object instanceof IBinder) {
            return NativeAdImageStub.asInterface((IBinder)object);
        }
        return null;
    }

    public static UnifiedNativeAssets newInstance(VideoController videoController, AttributionInfo attributionInfo, View mediaView, String headline, List<?> list, String body, Bundle bundle, String callToAction, View view, CertificateCallback iObjectWrapper, String store, String price, double rating, IconDrawable iconDrawable, String advertiser, float ratingValue) {
        UnifiedNativeAssets unifiedNativeAssets = new UnifiedNativeAssets();
        // Every object built here reports 6 from getImageCount.
        unifiedNativeAssets.jsAdObserver = 6;
        unifiedNativeAssets.algorithmAdvertiserProvider = videoController;
        unifiedNativeAssets.errorCallbackWrapper = attributionInfo;
        unifiedNativeAssets.alternativeContentWrapper = mediaView;
        // Text assets go through putAsset, so null arguments leave no entry in the map.
        unifiedNativeAssets.putAsset("headline", headline);
        unifiedNativeAssets.imageList = list;
        unifiedNativeAssets.putAsset("body", body);
        unifiedNativeAssets.ubAdProvider = bundle;
        unifiedNativeAssets.putAsset("call_to_action", callToAction);
        unifiedNativeAssets.signalDataWrapper = view;
        unifiedNativeAssets.impressionWrapper = iObjectWrapper;
        unifiedNativeAssets.putAsset("store", store);
        unifiedNativeAssets.putAsset("price", price);
        unifiedNativeAssets.starRating = rating;
        unifiedNativeAssets.deferredAdInfo = iconDrawable;
        unifiedNativeAssets.putAsset("advertiser", advertiser);
        // averageRating is written inside a block synchronized on the new object, the same lock
        // its synchronized methods use.
        synchronized (unifiedNativeAssets) {
            unifiedNativeAssets.averageRating = ratingValue;
            return unifiedNativeAssets;
        }
    }

    public final synchronized String getBody() {
        return this.getAsset("body");
    }

    /**
     * When no Bundle was given, an empty one is created on first call and returned from then on,
     * so callers always get a Bundle they can add to.
     */
    public final synchronized Bundle getExtras() {
        if (this.ubAdProvider == null) {
            this.ubAdProvider = new Bundle();
        }
        return this.ubAdProvider;
    }

    public final synchronized String getStore() {
        return this.trackingImpressionUrl;
    }

    /**
     * The null default means a missing key returns null.
     */
    public final synchronized String getAsset(String key) {
        return this.adMetaData.getOrDefault(key, null);
    }

    public final synchronized int getImageCount() {
        return this.jsAdObserver;
    }

    public final synchronized CertificateCallback getIconDrawable() {
        return this.networkRequestWrapper;
    }

    public final synchronized AdWebView2 getAdChoicesView() {
        return this.stickyAdWrapper;
    }

    public final synchronized AttributionInfo getVideoControllerRef() {
        return this.errorCallbackWrapper;
    }

    /**
     * Returns the list passed to newInstance without copying it; its first entry may be a binder,
     * as getVideoController expects.
     */
    public final synchronized List<?> getImageList() {
        return this.imageList;
    }
}
