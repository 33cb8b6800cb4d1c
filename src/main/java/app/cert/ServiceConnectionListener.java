/*
 * ServiceConnection that keeps its ServiceClient's broker field in step with the binding and
 * reports each change to the client's handler, tagged with serviceId: what=7 on connect and what=6
 * on disconnect.
 */
package app.cert;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionListener implements ServiceConnection {
    public final int serviceId;
    public final ServiceClient client;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder is reported as state error 16, and neither a broker nor a success message
        // is set.
        if (iBinder == null) {
            ServiceClient.dispatchStateError(this.client, 16);
            return;
        }
        synchronized (this.client.serviceBrokerLock) {
            ServiceClient serviceClient = this.client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // Uses the local implementation when one is registered in this process, otherwise a
            // GmsServiceBrokerProxy over the binder.
            serviceClient.broker = (queryLocalInterface == null || !(queryLocalInterface instanceof GmsServiceBroker)) ? new GmsServiceBrokerProxy(iBinder) : (GmsServiceBroker) queryLocalInterface;
        }
        ServiceClient serviceClient2 = this.client;
        int id = this.serviceId;
        serviceClient2.handler.sendMessage(serviceClient2.handler.obtainMessage(7, id, -1, new SuccessCallback(serviceClient2, 0)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.client.serviceBrokerLock) {
            this.client.broker = null;
        }
        // The broker is cleared before the message is posted; what=6 carries serviceId in arg1 and
        // 1 in arg2.
        this.client.handler.sendMessage(this.client.handler.obtainMessage(6, this.serviceId, 1));
    }

    public ServiceConnectionListener(ServiceClient client, int serviceId) {
        this.client = client;
        this.serviceId = serviceId;
    }
}
