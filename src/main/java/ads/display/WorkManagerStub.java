/*
 * Decodes incoming transaction parcels into calls on the subclass's isAllowed and release methods
 * and writes their replies. Any other code returns false, which leaves that transaction unhandled.
 */
package ads.display;

import android.os.Parcel;
import android.os.RemoteException;

import app.ads2.AbstractStub;
import app.ads2.ParcelUtil;
import app.dynamic.CertificateCallback;

/**
 * Binder stub that dispatches the work manager utility calls.
 */
public abstract class WorkManagerStub extends AbstractStub implements RemoteAdService {

    public WorkManagerStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Code 1 reads a callback binder and then two strings, in the order the caller wrote them.
        // It replies with no exception followed by the boolean result.
        if (code == 1) {
            CertificateCallback service = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
            String value0 = data.readString();
            String value1 = data.readString();
            boolean result = isAllowed(service, value0, value1);

            reply.writeNoException();
            ParcelUtil.writeBoolean(reply, result);

            return true;
        }

        // Code 2 reads only the callback binder and replies with no exception and no result value.
        if (code == 2) {
            CertificateCallback service = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
            release(service);
            reply.writeNoException();

            return true;
        }

        return false;
    }
}
