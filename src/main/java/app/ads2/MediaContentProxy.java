/*
 * Client-side binder proxy for a remote media content interface named by a descriptor string. Each
 * getter obtains a request parcel, sends a fixed transaction code, reads one value from the reply
 * and then recycles the reply. setImageAsset writes a wrapped object and sends transaction 3
 * without reading any reply here.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public final class MediaContentProxy extends BinderProxy implements IAdVideoController {
    public MediaContentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IMediaContent");
    }

    @Override
    public final float getDuration() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        Parcel reply = transactAndRead(5, obtainParcel);
        float readFloat = reply.readFloat();
        // The reply is recycled only after its value has been read, and it must not be touched
        // after this point.
        reply.recycle();
        return readFloat;
    }

    @Override
    public final void setVideoEventListener(MediaContentListenerProxy iVideoController) throws RemoteException {
        throw null;
    }

    @Override
    public final void setImageAsset(CertificateCallback iObjectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeWrapper(obtainParcel, iObjectWrapper);
        transact(3, obtainParcel);
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        Parcel reply = transactAndRead(8, obtainParcel);
        boolean muted = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return muted;
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        Parcel reply = transactAndRead(2, obtainParcel);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        Parcel reply = transactAndRead(6, obtainParcel);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final VideoController getVideoController() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        Parcel reply = transactAndRead(7, obtainParcel);
        VideoController controller = VideoControllerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return controller;
    }

    @Override
    public final CertificateCallback getImageAsset() throws RemoteException {
        // The request parcel is obtained inline. The reply's binder is converted through the
        // callback stub before the reply is recycled.
        Parcel reply = transactAndRead(4, obtainParcel());
        CertificateCallback asset = CertificateCallback.callbackStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asset;
    }
}
