/*
 * Adapts a NativeAdDataHolder to the unified native ad mapper stub. Text, rating, extras, image
 * and video-controller getters read holder fields directly. The view registration, click, untrack,
 * destroy and timing methods check the holder and then return fixed values: 0.0F for times and
 * ratio, null for ad object and media content. Views and maps cross the remote boundary through
 * ObjectWrapper unwrap and wrap.
 */
package app.ads2;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.bridge.NativeAdDataHolder;
import com.google.android.gms.ads.nativead.MediaView;
import app.nativead.MediaViewRegistry;
import app.dynamic.ObjectWrapper;
import app.dynamic.CertificateCallback;
import nativead.NativeImage;

/**
 * Exposes a NativeAdDataHolder through the mapper interface. Getter names do not match the fields
 * they return; for example, getHeadline gives store, getAdvertiser gives headline and getPrice gives
 * callToAction. Go by the field, not the name.
 */
public final class NativeAdDataWrapper extends UnifiedNativeAdMapperStub {
    /**
     * A null holder makes the checking methods throw NullPointerException, and the field-reading
     * getters fail the same way on dereference.
     */
    public final NativeAdDataHolder adData;

    public NativeAdDataWrapper(NativeAdDataHolder adData) {
        this.adData = adData;
    }

    @Override
    public final void registerViews(CertificateCallback viewWrapper, CertificateCallback firstMapWrapper,
            CertificateCallback secondMapWrapper) {
        // All wrappers are unwrapped before the holder is checked, so a map wrapper holding
        // something other than a HashMap fails with ClassCastException first.
        HashMap firstMap = (HashMap) ObjectWrapper.unwrap(firstMapWrapper);
        HashMap secondMap = (HashMap) ObjectWrapper.unwrap(secondMapWrapper);
        NativeAdDataHolder nativeAdDataHolder = this.adData;
        View view = (View) ObjectWrapper.unwrap(viewWrapper);
        if (nativeAdDataHolder == null) {
            throw null;
        }
        if (view instanceof MediaView) {
            MediaView mediaView = (MediaView) view;
            throw null;
        }
        if ((MediaViewRegistry) MediaViewRegistry.views.get(view) != null) {
            throw null;
        }
    }

    @Override
    public final String getHeadline() {
        return this.adData.store;
    }

    @Override
    public final String getBody() {
        return this.adData.advertiser;
    }

    @Override
    public final CertificateCallback getAdObject() {
        if (this.adData == null) {
            throw null;
        }
        return null;
    }

    @Override
    public final String getCallToAction() {
        return this.adData.price;
    }

    @Override
    public final CertificateCallback getMediaContent() {
        if (this.adData == null) {
            throw null;
        }
        return null;
    }

    @Override
    public final void destroy() {
        if (this.adData == null) {
            throw null;
        }
    }

    @Override
    public final String getAdvertiser() {
        return this.adData.headline;
    }

    @Override
    public final Bundle getExtras() {
        // Returns the holder's own Bundle, so changes made by a caller are seen by the holder.
        return this.adData.extras;
    }

    @Override
    public final List getImages() {
        // Every element must be a NativeAdImageImpl or a ClassCastException is thrown. A null list
        // gives an empty list, and each call builds a fresh list of new stubs in the same order.
        // For example, two images give a two-element list, and editing it never changes the
        // holder.
        List<NativeImage> images = this.adData.images;
        ArrayList arrayList = new ArrayList<>();
        if (images != null) {
            for (NativeImage imageRef : images) {
                NativeAdImageImpl nativeAdImageImpl = (NativeAdImageImpl) imageRef;
                arrayList.add(new NativeAdImageStub(nativeAdImageImpl.drawable, nativeAdImageImpl.uri,
                        nativeAdImageImpl.scale, nativeAdImageImpl.height, nativeAdImageImpl.options));
            }
        }
        return arrayList;
    }

    @Override
    public final String getPrice() {
        // Reads the holder's callToAction field.
        return this.adData.callToAction;
    }

    @Override
    public final void untrackView(CertificateCallback certificateCallback) {
        NativeAdDataHolder nativeAdDataHolder = this.adData;
        View view = (View) ObjectWrapper.unwrap(certificateCallback);
        if (nativeAdDataHolder == null) {
            throw null;
        }
    }

    @Override
    public final boolean hasVideoContent() {
        // The answer comes from overrideClickHandling, and handlesClicks below reads
        // overrideImages.
        return this.adData.overrideClickHandling;
    }

    @Override
    public final IconDrawable getIcon() {
        // Uses the same conversion as getImages for one image, and a null icon gives null.
        NativeImage imageRef = this.adData.icon;
        if (imageRef != null) {
            NativeAdImageImpl nativeAdImageImpl = (NativeAdImageImpl) imageRef;
            return new NativeAdImageStub(nativeAdImageImpl.drawable, nativeAdImageImpl.uri, nativeAdImageImpl.scale,
                    nativeAdImageImpl.height, nativeAdImageImpl.options);
        }
        return null;
    }

    @Override
    public final void recordClick(CertificateCallback certificateCallback) {
        NativeAdDataHolder nativeAdDataHolder = this.adData;
        View view = (View) ObjectWrapper.unwrap(certificateCallback);
        if (nativeAdDataHolder == null) {
            throw null;
        }
    }

    @Override
    public final float getCurrentTime() {
        if (this.adData == null) {
            throw null;
        }
        return 0.0F;
    }

    @Override
    public final float getAspectRatio() {
        if (this.adData == null) {
            throw null;
        }
        return 0.0F;
    }

    @Override
    public final CertificateCallback getAdChoicesContent() {
        // Returns null when there is no media view; otherwise returns the media view wrapped in a
        // new ObjectWrapper.
        Object mediaView = this.adData.mediaView;
        if (mediaView == null) {
            return null;
        }
        return new ObjectWrapper<>(mediaView);
    }

    @Override
    public final boolean handlesClicks() {
        // Reports the holder's overrideImages flag.
        return this.adData.overrideImages;
    }

    @Override
    public final float getDuration() {
        if (this.adData == null) {
            throw null;
        }
        return 0.0F;
    }

    @Override
    public final double getStarRating() {
        // A missing rating maps to -1.0, so 4.5 comes back as 4.5 but no rating comes back as -1.0
        // instead of null. Unboxing happens only for a non-null value.
        Double starRating = this.adData.starRating;
        if (starRating != null) {
            return starRating;
        }
        return -1.0;
    }

    @Override
    public final String getStore() {
        return this.adData.body;
    }

    @Override
    public final VideoController getVideoController() {
        // The controller is read while holding the listener's lock, so a value set by another
        // thread under that lock is visible. A null listener gives null.
        app.ads.VideoController listener = this.adData.listener;
        if (listener != null) {
            synchronized (listener.lock) {
                return listener.videoController;
            }
        }
        return null;
    }

    @Override
    public final AttributionInfo getAttributionInfo() {
        // Attribution info is never provided.
        return null;
    }
}
