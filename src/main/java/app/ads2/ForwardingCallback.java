/*
 * Relays ad events to a replaceable delegate listener, and reads the delegate under a private lock
 * each time. Before it forwards a failure or an impression, it refreshes the owner's video
 * controller from the remote ad manager. The controller falls back to null when there is no
 * manager or the remote call fails. Close, open and load events are forwarded unchanged. Any event
 * is dropped when no delegate is set.
 */
package app.ads2;

import android.os.RemoteException;
import app.ads.AdEventListener;
import app.ads.AdFailure;
import app.ads.VideoController;
import app.parse.AppLogs;

public final class ForwardingCallback extends AdEventListener {
    public final AdOwner owner;
    public AdEventListener delegate;
    /**
     * Monitor held by every forwarding method while it reads the delegate.
     */
    public final Object lock = new Object();

    public ForwardingCallback(AdOwner adOwner) {
        this.owner = adOwner;
    }

    @Override
    public final void onAdFailedToLoad(AdFailure adError) {
        VideoController videoController = this.owner.videoController;
        IAdCallback3 callback = this.owner.adManager;
        app.ads2.VideoController controller = null;
        if (callback != null) {
            try {
                controller = callback.getVideoController();
            } catch (RemoteException e) {
                // A failed remote call is logged, and the controller stays null; that null is
                // still passed on below.
                AppLogs.logError("#007 Could not call remote method.", e);
            }
        }
        // Runs before the delegate is told, so a listener reacting to the event sees the refreshed
        // controller.
        videoController.setVideoController(controller);
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdFailedToLoad(adError);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        VideoController videoController = this.owner.videoController;
        IAdCallback3 callback = this.owner.adManager;
        app.ads2.VideoController controller = null;
        if (callback != null) {
            try {
                controller = callback.getVideoController();
            } catch (RemoteException e) {
                AppLogs.logError("#007 Could not call remote method.", e);
            }
        }
        videoController.setVideoController(controller);
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdClosed();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdOpened();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdLoaded();
            }
        }
    }
}
