package app.ads2;

import android.os.IBinder;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * Binder client for the second kind of mediation native ad mapper that NativeAdViewTracker talks
 * to (the one beside NativeAppInstallAdMapperProxy). The tree names neither its descriptor nor the
 * transaction code of the view-wrapper call, so the maker gives the descriptor and the call.
 */
public abstract class SecondaryRemoteProxy extends BinderProxy {
    public SecondaryRemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** The wrapped view the remote's ad is rendered into. */
    public abstract CertificateCallback getViewWrapper() throws RemoteException;
}
