/*
 * Service client for the IGassService interface. It supplies the descriptor, the start action and
 * the proxy factory to ServiceClientBase, and uses the version passed to its constructor as the
 * minimum accepted version.
 */
package app.ads2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.signals.ServiceClientBase;
import app.cert.ServiceClient;

public final class GassServiceClient extends ServiceClientBase {
    public final int clientVersion;

    public GassServiceClient(Context context, Looper looper, ServiceClient.ProgressCallbacks progressCallbacks, ServiceClient.ResultCallback resultCallback, int i) {
        super(context, looper, 116, progressCallbacks, resultCallback);
        this.clientVersion = i;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A same-process object that already is a GassServiceProxy is returned directly. Any other
        // binder is wrapped in a new proxy, and a null binder yields null.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        return queryLocalInterface instanceof GassServiceProxy ? (GassServiceProxy) queryLocalInterface : new GassServiceProxy(iBinder);
    }

    public final GassServiceProxy getService3() throws DeadObjectException {
        // The cast assumes the base class returns what createServiceInterface produced.
        return (GassServiceProxy) super.getService();
    }

    @Override
    public final int getMinApkVersion() {
        // The minimum version is the constructor's last argument.
        return this.clientVersion;
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.gass.internal.IGassService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.gass.START";
    }
}
