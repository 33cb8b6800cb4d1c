/*
 * Touch input is ignored and no touch data is reported; reset sends the "_videoMediaView" event to
 * the host's native ad state handler.
 */
package app.ads2;

import android.view.MotionEvent;

import org.json.JSONObject;

/** Handles registration of events on the video view. */
public final class VideoEventHandler implements TouchEventListener {
    public final MediaViewHost host;

    @Override
    public final void recordTouch(MotionEvent touchEvent) {
    }

    @Override
    public final JSONObject getTouchData() {
        return null;
    }

    @Override
    public final void reset() {
        // Reads host.nativeAd once so the null check, the lock and the call all use the same
        // object.
        InternalNativeAd nativeAd = host.nativeAd;
        if (nativeAd != null) {
            synchronized (nativeAd) {
                nativeAd.stateHandler.sendEvent("_videoMediaView");
            }
        }
    }

    public VideoEventHandler(MediaViewHost host) {
        super();
        this.host = host;
    }

}
