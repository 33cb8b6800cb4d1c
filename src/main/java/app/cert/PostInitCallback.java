/*
 * One-shot callback that forwards a post-init result for a given service id to its ServiceClient.
 * It posts a PostInitMessage to the client's handler as what=1, with arg1 set to serviceId and
 * arg2 set to -1.
 */
package app.cert;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import app.util.Preconditions;

public final class PostInitCallback extends GmsCallbacksStub {
    public final int serviceId;
    public ServiceClient client;

    public PostInitCallback(ServiceClient client, int serviceId) {
        this.client = client;
        this.serviceId = serviceId;
    }

    public final void postInitComplete(int statusCode, IBinder iBinder, Bundle bundle) {
        Preconditions.checkNotNull(this.client, "onPostInitComplete can be called only once per call to getRemoteService");
        ServiceClient client = this.client;
        int serviceId = this.serviceId;
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(1, serviceId, -1, new PostInitMessage(client, statusCode, iBinder, bundle)));
        // Clearing the client makes a second call fail the checkNotNull above, so each callback
        // posts at most one message.
        this.client = null;
    }
}
