/*
 * One object implementing five callback interfaces, forwarding each event to a separately settable
 * delegate field. Every method is synchronized on the instance, so dispatches never run
 * concurrently with each other. Each method copies its field into a local, checks it for null and
 * silently drops the event when no delegate is set. All five overlay callbacks share stopListener.
 */
package app.ads2;

import ads.overlay.OverlayCallbacks;
import ads.overlay.OverlayDismissListener;
import android.os.Bundle;

public final class ForwardingListener2 implements Continuable, BundleCallback, OverlayCallbacks, Continuable2, OverlayDismissListener {

    /**
     * Receives onDismissed.
     */
    public OverlayDismissListener cancelListener;
    /**
     * Receives onCustomEvent.
     */
    public Continuable2 messageListener;
    /**
     * Receives deliver.
     */
    public BundleCallback errorListener;
    /**
     * Receives shown, hidden, ready, progress and error; replacing it redirects all five.
     */
    public OverlayCallbacks stopListener;
    /**
     * Receives onAdClicked.
     */
    public Continuable startListener;


    /**
     * Both strings are passed through unchanged.
     */
    @Override // app.ads2.Continuable2
    public final synchronized void onCustomEvent(String str, String str2) {
        Continuable2 continuable2 = this.messageListener;
        if (continuable2 != null)
            continuable2.onCustomEvent(str, str2);
    }


    /**
     * Bundle passed through as given, without copying.
     */
    @Override // app.ads2.BundleCallback
    public final synchronized void deliver(String str, Bundle bundle) {
        BundleCallback bundleListener = this.errorListener;
        if (bundleListener != null)
            bundleListener.deliver(str, bundle);
    }


    @Override // app.ads2.Continuable
    public final synchronized void onAdClicked() {
        Continuable continuable = this.startListener;
        if (continuable != null)
            continuable.onAdClicked();
    }


    @Override // ads.overlay.OverlayDismissListener
    public final synchronized void onDismissed() {
        OverlayDismissListener videoLifecycleCallbacks = this.cancelListener;
        if (videoLifecycleCallbacks != null)
            videoLifecycleCallbacks.onDismissed();
    }


    @Override // ads.overlay.OverlayCallbacks
    public final synchronized void onOverlayHidden() {
        OverlayCallbacks rewardListener = this.stopListener;
        if (rewardListener != null)
            rewardListener.onOverlayHidden();
    }


    @Override // ads.overlay.OverlayCallbacks
    public final synchronized void onOverlayShown() {
        OverlayCallbacks rewardListener = this.stopListener;
        if (rewardListener != null)
            rewardListener.onOverlayShown();
    }


    @Override // ads.overlay.OverlayCallbacks
    public final synchronized void onOverlayReady() {
        OverlayCallbacks rewardListener = this.stopListener;
        if (rewardListener != null)
            rewardListener.onOverlayReady();
    }

    /**
     * Progress value is passed on unchanged, with no range check.
     */
    @Override // ads.overlay.OverlayCallbacks
    public final synchronized void onProgress(int i) {
        OverlayCallbacks rewardListener = this.stopListener;
        if (rewardListener != null)
            rewardListener.onProgress(i);
    }

    @Override // ads.overlay.OverlayCallbacks
    public final synchronized void onOverlayError() {
        OverlayCallbacks stopFullScreen = this.stopListener;
        if (stopFullScreen != null)
            stopFullScreen.onOverlayError();
    }


}
