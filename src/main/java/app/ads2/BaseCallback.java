/*
 * Declares the lifecycle hooks an owner must implement, and each one receives the overlay's
 * CertificateCallback. Only onStart declares RemoteException, so its callers alone must handle
 * that failure.
 */
package app.ads2;

import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/** The calls an ad overlay makes on its owner through its lifetime, each with the overlay's wrapper. */
public abstract class BaseCallback {
    public abstract void onCreate(CertificateCallback overlay);

    public abstract void onStart(CertificateCallback overlay) throws RemoteException;

    public abstract void onRestart(CertificateCallback overlay);

    public abstract void onLoad(CertificateCallback overlay);

    public abstract void onPause(CertificateCallback overlay);

    public abstract void onHide(CertificateCallback overlay);

    public abstract void onStop(CertificateCallback overlay);

    public abstract void onDestroy(CertificateCallback overlay);

    /**
     * Besides the overlay, onStateChanged and onTrim carry a plain int, and onError carries an
     * AdResponseInfo.
     */
    public abstract void onStateChanged(CertificateCallback overlay, int state);

    public abstract void onTrim(CertificateCallback overlay, int level);

    public abstract void onError(CertificateCallback overlay, AdResponseInfo info);
}
