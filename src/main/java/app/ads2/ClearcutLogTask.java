/*
 * Sends one log event over a binder proxy once a connection task completes. The continuation
 * returns false if the task is not complete and true otherwise.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.tasks.Continuation;
import app.tasks.Task;

public final class ClearcutLogTask implements Continuation {
    public final ClientSource bytesSupplier;
    public final int sourceId;

    public ClearcutLogTask(ClientSource clientSource, int i) {
        this.bytesSupplier = clientSource;
        this.sourceId = i;
    }

    @Override
    public final Object apply(Task task) {
        ClientSource clientSource = this.bytesSupplier;
        int i = this.sourceId;
        // An incomplete task yields false and nothing is serialized.
        if (!task.isComplete()) {
            return Boolean.valueOf(false);
        }
        LogEventWriter logEventWriter = (LogEventWriter) task.getResult();
        // The event is built and serialized before the connection check. A disconnected writer
        // still returns true without sending anything.
        byte[] toByteArray = clientSource.build().toByteArray();
        try {
            // Five transactions go out in a fixed order: the payload bytes (code 5), an int 0 (6),
            // the source id (7), a null int array (4), and finally an empty parcel (3). Each one
            // gets a fresh parcel from the proxy.
            if (logEventWriter.connected) {
                ClearcutProxy proxy = logEventWriter.transport;
                Parcel parcel = proxy.obtainParcel();
                parcel.writeByteArray(toByteArray);
                proxy.transact(5, parcel);
                proxy = logEventWriter.transport;
                parcel = proxy.obtainParcel();
                parcel.writeInt(0);
                proxy.transact(6, parcel);
                proxy = logEventWriter.transport;
                parcel = proxy.obtainParcel();
                parcel.writeInt(i);
                proxy.transact(7, parcel);
                proxy = logEventWriter.transport;
                parcel = proxy.obtainParcel();
                parcel.writeIntArray(null);
                proxy.transact(4, parcel);
                proxy = logEventWriter.transport;
                proxy.transact(3, proxy.obtainParcel());
            }
        } catch (RemoteException e) {
            Log.d("GASS", "Clearcut log failed", e);
        }
        return Boolean.valueOf(true);
    }
}
