/*
 * Serves media-content queries for a native ad from a UnifiedNativeAssets object, with each query
 * gated by a runtime flag. Aspect ratio uses the first available source in a fixed order: the
 * stored rating, the media content, an image set through setImageAsset, and then the controller's
 * icon drawable. The image set here also comes first in getImageAsset, so setImageAsset changes
 * both results.
 */
package app.ads2;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;
import ads.util.Preconditions;

public final class VideoControllerWrapper extends MediaContentStub {
    public final UnifiedNativeAssets controller;
    public CertificateCallback image;

    public VideoControllerWrapper(UnifiedNativeAssets unifiedNativeAssets) {
        this.controller = unifiedNativeAssets;
    }

    /**
     * A null handle, a null drawable or an intrinsic size of -1 (no intrinsic size) all give 0.
     * For example, a 1200x600 drawable gives 2.0.
     */
    public static float imageAspectRatio(CertificateCallback certificateCallback) {
        if (certificateCallback == null) {
            return 0.0f;
        }
        Drawable drawable = (Drawable) ObjectWrapper.unwrap(certificateCallback);
        if (drawable == null || drawable.getIntrinsicWidth() == -1 || drawable.getIntrinsicHeight() == -1) {
            return 0.0f;
        }
        return ((float) drawable.getIntrinsicWidth()) / ((float) drawable.getIntrinsicHeight());
    }

    @Override
    public final VideoController getVideoController() throws RemoteException {
        // With videoFlagD off this returns null even when media content exists.
        if (FlagsHolder.instance.flags.get(Flags2.videoFlagD).booleanValue()) {
            return this.controller.getMediaContent();
        }
        return null;
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        // With videoFlagC off the ratio is always 0.
        if (!FlagsHolder.instance.flags.get(Flags2.videoFlagC).booleanValue()) {
            return 0.0f;
        }
        float aspectRatio;
        synchronized (this.controller) {
            aspectRatio = this.controller.averageRating;
        }
        // The field is read again under the lock rather than reusing the value read earlier. A
        // value of 0 means unset and falls through to the other sources.
        if (aspectRatio != 0.0f) {
            synchronized (this.controller) {
                return this.controller.averageRating;
            }
        }
        if (this.controller.getMediaContent() != null) {
            try {
                return this.controller.getMediaContent().getVolume();
            } catch (RemoteException e) {
                Preconditions.logError("Remote exception getting video controller aspect ratio.", e);
                return 0.0f;
            }
        } else if (this.image != null) {
            return imageAspectRatio(this.image);
        } else {
            IconDrawable videoController = this.controller.getVideoController();
            if (videoController == null) {
                return 0.0f;
            }
            // Width and height of -1 are treated as unknown. For example, 640x360 gives about
            // 1.78; otherwise a 0 ratio falls back to the icon drawable's intrinsic size.
            float ratio = (videoController.getWidth() == -1 || videoController.getHeight() == -1) ? 0.0f : ((float) videoController.getWidth()) / ((float) videoController.getHeight());
            return ratio == 0.0f ? imageAspectRatio(videoController.getDrawable()) : ratio;
        }
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        if (!FlagsHolder.instance.flags.get(Flags2.videoFlagD).booleanValue()) {
            return false;
        }
        return this.controller.getMediaContent() != null;
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        // Returns 0 when the flag is off or no media content exists, so callers never reach a null
        // controller.
        if (!FlagsHolder.instance.flags.get(Flags2.videoFlagD).booleanValue() || this.controller.getMediaContent() == null) {
            return 0.0f;
        }
        return this.controller.getMediaContent().getCurrentTime();
    }

    @Override
    public final float getDuration() throws RemoteException {
        // Same rule as getCurrentTime: 0 when the flag is off or no media content exists.
        if (!FlagsHolder.instance.flags.get(Flags2.videoFlagD).booleanValue() || this.controller.getMediaContent() == null) {
            return 0.0f;
        }
        return this.controller.getMediaContent().getDuration();
    }

    @Override
    public final void setVideoEventListener(MediaContentListenerProxy mediaContentListenerProxy) {
        // Only a VideoPlaybackController can take the listener; any other media content silently
        // ignores it. The assignment is made under the controller's own lock.
        if (FlagsHolder.instance.flags.get(Flags2.videoFlagD).booleanValue() && (this.controller.getMediaContent() instanceof VideoPlaybackController)) {
            VideoPlaybackController videoPlaybackController = (VideoPlaybackController) this.controller.getMediaContent();
            synchronized (videoPlaybackController.lock) {
                videoPlaybackController.remoteController = mediaContentListenerProxy;
            }
        }
    }

    @Override
    public final CertificateCallback getImageAsset() throws RemoteException {
        // An image set explicitly takes precedence; otherwise the icon drawable is used, or null
        // when there is no icon.
        if (this.image != null) {
            return this.image;
        }
        IconDrawable videoController = this.controller.getVideoController();
        return videoController == null ? null : videoController.getDrawable();
    }

    @Override
    public final void setImageAsset(CertificateCallback certificateCallback) {
        this.image = certificateCallback;
    }
}
