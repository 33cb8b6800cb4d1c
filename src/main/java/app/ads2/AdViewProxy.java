/*
 * Client side of a binder interface for a native custom template ad. Each method packs its
 * arguments into a Parcel from obtainParcel and sends a fixed transaction code through
 * ParcelTransport. Value-returning methods use transactAndRead, read the single result and recycle
 * the reply; void methods use transact and read no reply. Binders in a reply are turned back into
 * interfaces by the matching stub's asInterface, which gives either a local object or another
 * proxy.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.dynamic.CertificateCallback;

/** Calls a native custom template ad in another process; the codes are NativeTemplateAdStub's. */
public final class AdViewProxy extends ParcelTransport implements AdTemplate {
    public AdViewProxy(IBinder remote) {
        // The descriptor string names the remote interface; it must match the one the receiving
        // stub checks, or the call is refused.
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public final String getTemplateId(String assetName) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(assetName);
        // Code 1. The reply holds one string, which is read before the parcel is recycled, because
        // a recycled parcel may be handed out again.
        Parcel reply = transactAndRead(1, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final IconDrawable getIcon(String assetName) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(assetName);
        Parcel reply = transactAndRead(2, data);
        // The reply carries a binder, not an object, so NativeAdImageStub.asInterface wraps it as
        // an IconDrawable.
        IconDrawable result = NativeAdImageStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final List<String> getAvailableTemplateIds() throws RemoteException {
        Parcel reply = transactAndRead(3, obtainParcel());
        // Rebuilds the list of strings that the stub wrote into the reply.
        List<String> result = reply.createStringArrayList();
        reply.recycle();
        return result;
    }

    @Override
    public final String getTemplateType() throws RemoteException {
        Parcel reply = transactAndRead(4, obtainParcel());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void recordClick(String assetName) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(assetName);
        // No reply is read, so the caller learns nothing beyond whether the transaction itself
        // threw.
        transact(5, data);
    }

    @Override
    public final void destroy() throws RemoteException {
        transact(6, obtainParcel());
    }

    @Override
    public final VideoController getVideoController() throws RemoteException {
        Parcel reply = transactAndRead(7, obtainParcel());
        // As with getIcon, the returned binder is wrapped into an interface by its stub.
        VideoController result = VideoControllerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void recordImpression() throws RemoteException {
        transact(8, obtainParcel());
    }

    @Override
    public final CertificateCallback getMediaView() throws RemoteException {
        Parcel reply = transactAndRead(9, obtainParcel());
        CertificateCallback result = CertificateCallback.callbackStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isVisible(CertificateCallback view) throws RemoteException {
        Parcel data = obtainParcel();
        // The view object crosses the process as its binder, and the other side wraps it again.
        ParcelUtil.writeStrongInterface(data, view);
        Parcel reply = transactAndRead(10, data);
        // ParcelUtil reads the flag in the same encoding the stub uses to write it.
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isLoaded() throws RemoteException {
        Parcel reply = transactAndRead(12, obtainParcel());
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isInitialized() throws RemoteException {
        Parcel reply = transactAndRead(13, obtainParcel());
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setListener(CertificateCallback listener) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, listener);
        // Like isVisible, the listener is sent as a binder; nothing is read back.
        transact(14, data);
    }

    @Override
    public final void release() throws RemoteException {
        transact(15, obtainParcel());
    }
}
