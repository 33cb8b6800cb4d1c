/*
 * Server-side binder stub for an instream ad. dispatchTransact reads the incoming transaction
 * code, calls the matching abstract method that a subclass implements, and writes the reply. Codes
 * 3 to 7 are handled. Any other code returns false, which tells the caller the transaction was not
 * consumed.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public abstract class InstreamAdStub extends AbstractStub implements ContentInfoService {
    public InstreamAdStub() {
        super("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 4) {
            destroy();
            reply.writeNoException();
        } else if (code == 3) {
            VideoController mediaInfo = getMediaInfo();
            // For the two getters, writeNoException comes before the returned interface, so the
            // reply carries the no-exception marker first and the binder second.
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, mediaInfo);
        } else if (code == 7) {
            IAdVideoController adInfo = getAdInfo();
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, adInfo);
        } else if (code == 6) {
            registerCallback(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
        } else if (code == 5) {
            // Code 5 reads two binders in order, the CertificateCallback first and the callback
            // second, so the sender must write them in that same order.
            CertificateCallback wrapper = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
            IBinder binder = data.readStrongBinder();
            ClickListener2 callback;
            // A null binder gives a null callback. An in-process ClickListener2 is used directly;
            // any other binder is wrapped in an InstreamAdCallbackProxy.
            if (binder == null) {
                callback = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
                callback = localInterface instanceof ClickListener2 ? (ClickListener2) localInterface : new InstreamAdCallbackProxy(binder);
            }
            initialize(wrapper, callback);
            reply.writeNoException();
        } else {
            return false;
        }
        return true;
    }
}
