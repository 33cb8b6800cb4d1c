package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * The listener a rewarded mediation adapter reports to. Until the adapter is initialized it holds
 * the pending load (callback), which its first load report starts; once AdapterLoader has built
 * the ad's component it holds that component's overlay callback (overlayCallback), to which each
 * report is handed on. Reports that come before either is set are dropped.
 */
public final class AdapterHolder extends ListenerStub implements ResultCallback8 {
    public AdLoaderHost callback;
    public OverlayCallback overlayCallback;
    /** The error reporter the loader hands over; kept for the adapter's failures. */
    public ErrorReporter reporter;

    @Override
    public final synchronized void onCompleted(ErrorReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final synchronized void onAdLoaded(CertificateCallback cb) {
        if (this.callback != null) {
            AdLoaderHost pending = this.callback;
            this.callback = null;
            pending.onInitialized();
            return;
        }
        if (this.overlayCallback != null) {
            this.overlayCallback.onCreate(cb);
        }
    }

    @Override
    public final synchronized void onAdFailedToLoad(CertificateCallback cb) {
        if (this.overlayCallback != null) {
            this.overlayCallback.onRestart(cb);
        }
    }

    @Override
    public final synchronized void onAdOpened(CertificateCallback cb) {
        if (this.overlayCallback != null) {
            this.overlayCallback.onStop(cb);
        }
    }

    @Override
    public final synchronized void onAdClosed(CertificateCallback cb) throws RemoteException {
        if (this.overlayCallback != null) {
            this.overlayCallback.onStart(cb);
        }
    }

    @Override
    public final synchronized void onAdLeftApplication(CertificateCallback cb) {
        if (this.overlayCallback != null) {
            this.overlayCallback.onLoad(cb);
        }
    }

    @Override
    public final synchronized void onRewarded(CertificateCallback cb, AdResponseInfo responseInfo) {
        if (this.overlayCallback != null) {
            this.overlayCallback.onError(cb, responseInfo);
        }
    }

    @Override
    public final synchronized void onVideoStarted(CertificateCallback cb) {
        if (this.overlayCallback != null) {
            this.overlayCallback.onPause(cb);
        }
    }

    @Override
    public final synchronized void onVideoCompleted(CertificateCallback cb) {
        if (this.overlayCallback != null) {
            this.overlayCallback.onHide(cb);
        }
    }

    @Override
    public final synchronized void onAdImpression(CertificateCallback cb) {
        if (this.overlayCallback != null) {
            this.overlayCallback.onDestroy(cb);
        }
    }

    @Override
    public final synchronized void onAdFailedToShow(CertificateCallback cb, int errorCode) {
        if (this.overlayCallback != null) {
            this.overlayCallback.onStateChanged(cb, errorCode);
        }
    }

    @Override
    public final synchronized void onRewardFailed(CertificateCallback cb, int errorCode) {
        if (this.overlayCallback != null) {
            this.overlayCallback.onTrim(cb, errorCode);
        }
    }

    /**
     * The codes ClientRewardedAdListenerProxy sends. Code 7 (onRewarded) is not read: the tree
     * carries no parcel form of AdResponseInfo; nor are the codes the proxy does not send.
     */
    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        CertificateCallback cb;
        switch (code) {
            case 1:
                onAdLoaded(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                break;
            case 3:
                onAdFailedToLoad(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                break;
            case 4:
                onAdOpened(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                break;
            case 5:
                onVideoStarted(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                break;
            case 6:
                onAdClosed(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                break;
            case 8:
                onVideoCompleted(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                break;
            case 9:
                cb = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
                onAdFailedToShow(cb, data.readInt());
                break;
            case 11:
                onAdLeftApplication(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
