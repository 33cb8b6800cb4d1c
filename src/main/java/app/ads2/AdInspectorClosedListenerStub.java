/*
 * Binder stub for an inspector-closed listener: transaction code 1 reads an AdError2 from the
 * parcel, passes it to onResult and writes a no-exception reply, while any other code returns
 * false to report it as not handled.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdInspectorClosedListenerStub extends AbstractStub implements ResultCallback6 {
    public AdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onResult(ParcelUtil.readTyped(data, AdError2.CREATOR));
        reply.writeNoException();
        return true;
    }
}
