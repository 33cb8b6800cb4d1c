/*
 * Deferred remote call that, given a listener proxy, writes the stored signal holder as a binder
 * interface, followed by the name and value strings. It then sends them as transaction 2.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelWriteTask implements ThrowingConsumer {

    public final SignalDataHolder info;
    public final String name;
    public final String value;

    public ParcelWriteTask(SignalDataHolder info, String name, String value) {
        this.info = info;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) throws RemoteException {
        SignalDataHolder info = this.info;
        String name = this.name;
        String value = this.value;
        // The argument must be a ListenerProxy; any other type makes this cast throw.
        ParcelTransport client = (ListenerProxy) obj;
        Parcel data = client.obtainParcel();
        // The write order is the wire format: interface first, then name, then value.
        ParcelUtil.writeStrongInterface(data, info);
        data.writeString(name);
        data.writeString(value);
        client.transact(2, data);
    }
}
