/*
 * Receives the outcome of each bind attempt and turns it into worker-thread tasks: a usable
 * service goes to ServiceConnectTask or ServiceConnectedTask, and a lost or suspended link goes to
 * ServiceDisconnectTask. On the failure paths connecting is cleared, and for the remote client
 * connector is dropped as well. The connect callbacks and onResult work under the object's own
 * lock.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import app.parcel.ConnectionResult;
import app.cert.ServiceClient;
import measurement.AppMeasurementImpl;

/**
 * The client's end of the link to the measurement service, for both ways AppMeasurementImpl
 * connects: a plain bind to the in-app service (android's ServiceConnection callbacks) and the
 * remote client (ServiceClient's callbacks). Each callback hands its work to the worker thread.
 * connecting is true from the start of an attempt until it ends.
 */
public final class ServiceHost implements ServiceConnection, ServiceClient.ProgressCallbacks, ServiceClient.ResultCallback {
    public final AppMeasurementImpl owner;
    public volatile boolean connecting;
    public volatile MeasurementServiceConnection connector;

    public ServiceHost(AppMeasurementImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (this) {
            // A null binder ends the attempt here and no task is queued.
            if (binder == null) {
                this.connecting = false;
                this.owner.manager.getLogger().errorLogger.log("Service connected with null binder");
                return;
            }
            ConsentService service = null;
            try {
                // When the binder's local interface for this descriptor is a ConsentService it is
                // used directly; otherwise calls go through a MeasurementServiceProxy wrapped
                // around the binder.
                IInterface local = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
                service = local instanceof ConsentService ? (ConsentService) local : new MeasurementServiceProxy(binder);
                this.owner.manager.getLogger().verboseLogger.log("Bound to IMeasurementService interface");
            } catch (RuntimeException e) {
                this.owner.manager.getLogger().errorLogger.log("Service connect failed to get IMeasurementService", e);
            }
            if (service == null) {
                this.connecting = false;
                return;
            }
            // connecting stays set on this path; the queued task runs later on the worker.
            this.owner.manager.getTaskScheduler().execute(new ServiceConnectTask(this, service));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.owner.manager.getLogger().infoLogger.log("Service disconnected");
        this.owner.manager.getTaskScheduler().execute(new ServiceDisconnectTask(this, name));
    }

    @Override
    public final void onConnected2(Bundle connectionHint) {
        synchronized (this) {
            try {
                // A null connector throws NullPointerException, which is caught below like any
                // other failure to get the service.
                ConsentService service = (ConsentService) this.connector.getService();
                this.owner.manager.getTaskScheduler().execute(new ServiceConnectedTask(this, service));
            } catch (android.os.DeadObjectException | RuntimeException e) {
                this.connector = null;
                this.connecting = false;
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.owner.manager.getLogger().infoLogger.log("Service connection suspended");
        // Since this callback gets no component name, one is built for the measurement service
        // from the manager's context.
        this.owner.manager.getTaskScheduler().execute(new ServiceDisconnectTask(this, new ComponentName(
                this.owner.manager.context, "com.google.android.gms.measurement.AppMeasurementService")));
    }

    @Override
    public final void onResult(ConnectionResult result) {
        this.owner.manager.getLogger().warnLoggerLocal.log("Service connection failed", result);
        synchronized (this) {
            // Both are cleared under the lock, so they cannot interleave with a connect callback.
            this.connecting = false;
            this.connector = null;
        }
    }
}
