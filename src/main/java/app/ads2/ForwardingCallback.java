package app.ads2;

import android.os.RemoteException;
import app.ads.AdEventListener;
import app.ads.AdError;
import app.ads.VideoController;
import app.parse.AppLogs;

public final class ForwardingCallback extends AdEventListener {
    public final AdOwner owner;
    public AdEventListener delegate;
    public final Object lock = new Object();

    public ForwardingCallback(AdOwner adOwner) {
        this.owner = adOwner;
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        VideoController videoController = this.owner.videoController;
        IAdCallback3 callback = this.owner.callback;
        IVideoController controller = null;
        if (callback != null) {
            try {
                controller = callback.getAdUnitId();
            } catch (RemoteException e) {
                AppLogs.logError("#007 Could not call remote method.", e);
            }
        }
        videoController.setVideoController(controller);
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdFailedToShow(adError);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        VideoController videoController = this.owner.videoController;
        IAdCallback3 callback = this.owner.callback;
        IVideoController controller = null;
        if (callback != null) {
            try {
                controller = callback.getAdUnitId();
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
    public final void onAdDismissed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdDismissed();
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
    public final void onAdShown() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdShown();
            }
        }
    }
}
