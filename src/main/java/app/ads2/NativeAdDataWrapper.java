package app.ads2;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.bridge.NativeAdDataHolder;
import app.nativead.ImageRef;
import app.nativead.MediaView;
import app.nativead.MediaViewRegistry;
import app.video.VideoControllerHolder;
import app.dynamic.ObjectWrapper;
import app.dynamic.CertificateCallback;

/**
 * Exposes a NativeAdDataHolder through the mapper interface. Getter names do not match the fields
 * they return; for example, getName gives store, getVersion gives headline and getToken gives
 * callToAction. Go by the field, not the name.
 */
public final class NativeAdDataWrapper extends UnifiedNativeAdMapperStub {
    public final NativeAdDataHolder adData;

    public NativeAdDataWrapper(NativeAdDataHolder adData) {
        this.adData = adData;
    }

    @Override
    public final void sendEvent(CertificateCallback viewWrapper, CertificateCallback firstMapWrapper,
            CertificateCallback secondMapWrapper) {
        // Both wrapped maps must unwrap to HashMap, or the casts throw.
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
    public final String getName() {
        return this.adData.store;
    }

    @Override
    public final String getSource() {
        return this.adData.advertiser;
    }

    @Override
    public final CertificateCallback getRequestWrapper() {
        // A null adData throws NullPointerException. Otherwise the result is always null.
        if (this.adData == null) {
            throw null;
        }
        return null;
    }

    @Override
    public final String getDescription() {
        return this.adData.price;
    }

    @Override
    public final CertificateCallback getWrappedView() {
        if (this.adData == null) {
            throw null;
        }
        return null;
    }

    @Override
    public final void resetState() {
        if (this.adData == null) {
            throw null;
        }
    }

    @Override
    public final String getVersion() {
        return this.adData.headline;
    }

    @Override
    public final Bundle getExtras() {
        // Returns the holder's own Bundle, so changes made by callers show up in adData.extras.
        return this.adData.extras;
    }

    @Override
    public final List getItems() {
        // Builds a new list on every call. Null images give an empty list, never null. Every entry
        // must be a NativeAdImageImpl, or the cast throws.
        List<ImageRef> images = this.adData.images;
        ArrayList arrayList = new ArrayList<>();
        if (images != null) {
            for (ImageRef imageRef : images) {
                NativeAdImageImpl nativeAdImageImpl = (NativeAdImageImpl) imageRef;
                arrayList.add(new NativeAdImageStub(nativeAdImageImpl.drawable, nativeAdImageImpl.uri,
                        nativeAdImageImpl.scale, nativeAdImageImpl.height, nativeAdImageImpl.options));
            }
        }
        return arrayList;
    }

    @Override
    public final String getToken() {
        return this.adData.callToAction;
    }

    @Override
    public final void bindWrapper(CertificateCallback certificateCallback) {
        NativeAdDataHolder nativeAdDataHolder = this.adData;
        View view = (View) ObjectWrapper.unwrap(certificateCallback);
        if (nativeAdDataHolder == null) {
            throw null;
        }
    }

    @Override
    public final boolean isEnabled() {
        // Reports adData.overrideClickHandling.
        return this.adData.overrideClickHandling;
    }

    @Override
    public final IconDrawable getSession() {
        // A missing icon gives null rather than a stub.
        ImageRef imageRef = this.adData.icon;
        if (imageRef != null) {
            NativeAdImageImpl nativeAdImageImpl = (NativeAdImageImpl) imageRef;
            return new NativeAdImageStub(nativeAdImageImpl.drawable, nativeAdImageImpl.uri, nativeAdImageImpl.scale,
                    nativeAdImageImpl.height, nativeAdImageImpl.options);
        }
        return null;
    }

    @Override
    public final void attachWrapper(CertificateCallback certificateCallback) {
        NativeAdDataHolder nativeAdDataHolder = this.adData;
        View view = (View) ObjectWrapper.unwrap(certificateCallback);
        if (nativeAdDataHolder == null) {
            throw null;
        }
    }

    @Override
    public final float getOpacity() {
        // A null adData throws NullPointerException. Otherwise the result is always 0.0.
        if (this.adData == null) {
            throw null;
        }
        return 0.0F;
    }

    @Override
    public final float getRatio() {
        if (this.adData == null) {
            throw null;
        }
        return 0.0F;
    }

    @Override
    public final CertificateCallback getOwnerWrapper() {
        // Returns null when there is no media view; otherwise returns the media view wrapped in a
        // new ObjectWrapper.
        Object mediaView = this.adData.mediaView;
        if (mediaView == null) {
            return null;
        }
        return new ObjectWrapper<>(mediaView);
    }

    @Override
    public final boolean isReady() {
        // Reports adData.overrideImages.
        return this.adData.overrideImages;
    }

    @Override
    public final float getScale() {
        if (this.adData == null) {
            throw null;
        }
        return 0.0F;
    }

    @Override
    public final double getWeight() {
        Double starRating = this.adData.starRating;
        // -1.0 stands for a missing star rating. A real rating is returned as-is.
        if (starRating != null) {
            return starRating;
        }
        return -1.0;
    }

    @Override
    public final String getPayload() {
        return this.adData.body;
    }

    @Override
    public final VideoController getPolicy() {
        app.ads.VideoController listener = this.adData.listener;
        if (listener != null) {
            // Reads videoController under listener.lock, so the read is ordered with other code
            // that holds the same lock.
            synchronized (listener.lock) {
                return listener.videoController;
            }
        }
        return null;
    }

    @Override
    public final AttributionInfo getImageInfo() {
        // Always null.
        return null;
    }
}
