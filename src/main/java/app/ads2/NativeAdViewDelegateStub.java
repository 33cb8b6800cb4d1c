/*
 * Binder stub base for a native ad view delegate. asInterface turns an IBinder into a
 * NativeAdViewDelegate. dispatchTransact maps transaction codes 1 to 9 onto the delegate's
 * abstract methods, reading each call's arguments from the request parcel in order and writing a
 * no-exception reply. Any unknown code returns false.
 */
package app.ads2;

import app.dynamic.CertificateCallback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NativeAdViewDelegateStub extends AbstractStub implements NativeAdViewDelegate {
    public NativeAdViewDelegateStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    public static NativeAdViewDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A local delegate attached under this descriptor is returned directly, and any other
        // binder goes through NativeAdViewDelegateProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        if (queryLocalInterface instanceof NativeAdViewDelegate) {
            return (NativeAdViewDelegate) queryLocalInterface;
        }
        return new NativeAdViewDelegateProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        IAdVideoController iAdVideoController;
        switch (i) {
            case 1:
                // The string is read before the binder, so the sender must write them in that same
                // order.
                attachCallback(parcel.readString(), CertificateCallback.callbackStub.asInterface(parcel.readStrongBinder()));
                // Each handled case writes the no-exception marker only after the delegate call
                // returns, so an exception thrown there propagates instead of a reply.
                parcel2.writeNoException();
                return true;
            case 2:
                // The reply holds the no-exception marker first and then the callback, and the
                // caller must read them in that order.
                CertificateCallback callback = getCallback(parcel.readString());
                parcel2.writeNoException();
                ParcelUtil.writeCallback(parcel2, callback);
                return true;
            case 3:
                setCertificateCallback(CertificateCallback.callbackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 4:
                destroy();
                parcel2.writeNoException();
                return true;
            case 5:
                CertificateCallback.callbackStub.asInterface(parcel.readStrongBinder());
                parcel.readInt();
                parcel2.writeNoException();
                return true;
            case 6:
                attachListener(CertificateCallback.callbackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 7:
                removeCallback(CertificateCallback.callbackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 8:
                // A null binder leaves the media content null. A local IMediaContent object is
                // used directly, and any other binder is wrapped in MediaContentProxy.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    iAdVideoController = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
                    if (queryLocalInterface instanceof IAdVideoController) {
                        iAdVideoController = (IAdVideoController) queryLocalInterface;
                    } else {
                        iAdVideoController = new MediaContentProxy(readStrongBinder);
                    }
                }
                setMediaContent(iAdVideoController);
                parcel2.writeNoException();
                return true;
            case 9:
                setVideoCallback(CertificateCallback.callbackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            // Returning false reports the code as unhandled to the caller.
            default:
                return false;
        }
    }
}
