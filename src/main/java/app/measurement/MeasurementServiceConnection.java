/*
 * Configures a ServiceClient to bind to a remote measurement service: it gives the start action,
 * the interface descriptor and the minimum APK version, and turns the returned binder into a
 * ConsentService. The superclass drives binding and calls these hooks.
 */
package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.cert.ServiceClient;

public final class MeasurementServiceConnection extends ServiceClient {
    public MeasurementServiceConnection(Context context, Looper looper, ServiceClient.ProgressCallbacks progressCallbacks, ServiceClient.ResultCallback resultCallback) {
        // The constant 93 and the null final argument are passed unchanged to the ServiceClient
        // constructor.
        super(context, looper, 93, progressCallbacks, resultCallback, null);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    /**
     * Returns null for a null binder; uses the local object directly when it already implements
     * ConsentService in this process, otherwise wraps the binder in a MeasurementServiceProxy.
     */
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        ConsentService consentService;
        if (iBinder == null) {
            consentService = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            consentService = queryLocalInterface instanceof ConsentService ? (ConsentService) queryLocalInterface : new MeasurementServiceProxy(iBinder);
        }
        return consentService;
    }

    @Override
    public final String getInterfaceDescriptor() {
        // Must be the same descriptor that createServiceInterface queries, or the local-interface
        // lookup finds nothing.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }
}
