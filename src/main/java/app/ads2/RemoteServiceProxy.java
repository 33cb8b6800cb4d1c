/*
 * Marshals each IAppOpenAd call into a Parcel and sends it over the binder. Setters write their
 * arguments and call transact. The two getters send an empty parcel through transactAndRead and
 * read one strong binder back, keeping it only if it already is the local interface.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * Reaches an app open ad (IAppOpenAd) in another process. The calls go out under codes 1 to 6, in
 * the order RemoteServiceInterface declares them.
 */
public final class RemoteServiceProxy extends BinderProxy implements RemoteServiceInterface {
    public RemoteServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }

    @Override
    public final void attach(CertificateCallback callback, ServiceOptions options) throws RemoteException {
        // The callback is written before the options, so the receiving side must read them in that
        // order.
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, callback);
        ParcelUtil.writeStrongInterface(data, options);
        transact(1, data);
    }

    @Override
    public final IAdCallback3 getStatus() throws RemoteException {
        // Code 2 carries no arguments. The reply is recycled once the binder is read, so nothing
        // may read that parcel afterwards.
        Parcel reply = transactAndRead(2, obtainParcel());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // No client for a remote IAdCallback3 exists; an in-process binder is the object itself.
        return binder instanceof IAdCallback3 ? (IAdCallback3) binder : null;
    }

    @Override
    public final NativeAdComponents getState() throws RemoteException {
        Parcel reply = transactAndRead(3, obtainParcel());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // Same rule as getStatus: a binder from another process, or a null one, gives null, so
        // callers must handle null.
        return binder instanceof NativeAdComponents ? (NativeAdComponents) binder : null;
    }

    @Override
    public final void setConfig(ResultCallbackInterface config) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, config);
        transact(4, data);
    }

    @Override
    public final void setListener(AppOpenPresentationCallbackProxy listener) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, listener);
        transact(5, data);
    }

    @Override
    public final void setEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainParcel();
        // The boolean is the only argument sent with code 6.
        ParcelUtil.writeBoolean(data, enabled);
        transact(6, data);
    }
}
