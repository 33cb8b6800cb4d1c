/*
 * Base for service clients typed by an IInterface T. It passes the context, looper, client id and
 * both callbacks to ServiceClient, with null as the final argument.
 */
package ads.signals;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import app.cert.ServiceClient;

public abstract class ServiceClientBase<T extends IInterface> extends ServiceClient<T> {

    public ServiceClientBase(Context context, Looper looper, int clientId, ServiceClient.ProgressCallbacks progressCb, ServiceClient.ResultCallback resultCb) {
        super(context, looper, clientId, progressCb, resultCb, null);
    }
}
