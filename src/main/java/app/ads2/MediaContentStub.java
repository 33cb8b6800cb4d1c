/*
 * Handles incoming binder calls for the media content interface, routing each transaction code to
 * an abstract getter or setter. A getter's result is written to the reply parcel after the
 * no-exception marker. A setter first reads a binder from the request and converts it to a local
 * interface or a proxy. Unknown codes return false, which tells the caller the transaction was not
 * handled.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.CertificateCallback;

public abstract class MediaContentStub extends AbstractStub implements IAdVideoController {
    public MediaContentStub() {
        super("com.google.android.gms.ads.internal.formats.client.IMediaContent");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        float floatValue;
        // Codes 2, 5 and 6 share the float reply path. Codes 4 and 7 return interfaces and code 8
        // a boolean. Codes 3 and 9 take an asset or a listener in.
        switch (code) {
            case 2:
                floatValue = getAspectRatio();
                // The no-exception marker must come before the payload, because the reply is read
                // back in that order.
                reply.writeNoException();
                reply.writeFloat(floatValue);
                return true;
            case 3:
                setImageAsset(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 4:
                CertificateCallback callback = getImageAsset();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, callback);
                return true;
            case 5:
                floatValue = getDuration();
                reply.writeNoException();
                reply.writeFloat(floatValue);
                return true;
            case 6:
                floatValue = getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(floatValue);
                return true;
            case 7:
                VideoController controller = getVideoController();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, controller);
                return true;
            case 8:
                boolean isMuted = isMuted();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, isMuted);
                return true;
            case 9:
                MediaContentListenerProxy listener;
                IBinder binder = data.readStrongBinder();
                // A null binder passes null to the setter instead of a proxy.
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
                    listener = queryLocalInterface instanceof MediaContentListenerProxy ? (MediaContentListenerProxy) queryLocalInterface : new MediaContentListenerProxy(binder);
                }
                setVideoEventListener(listener);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
