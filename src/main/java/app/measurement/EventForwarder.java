/*
 * Adapter that passes each timed event to a remote event handler through logEvent. A
 * RemoteException from the handler is caught and logged as a warning through the service's
 * manager, or dropped silently when that manager is null. Either way a RemoteException does not
 * reach the caller.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import app.config.EventHandlerInterface;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventForwarder
        implements TimedEventListener {
    public final AppMeasurementDynamiteService service;
    public final EventHandlerInterface listener;

    @Override
    public final void onTimedEvent(String origin, String name, Bundle bundle, long timestamp) {
        try {
            this.listener.logEvent(origin, name, bundle, timestamp);
            return;
        } catch (RemoteException remoteException) {
            MeasurementManager measurementManager = this.service.manager;
            // The manager may be null at this point, and then the failure goes unlogged.
            if (measurementManager != null) {
                measurementManager.getLogger().warnLogger.log("Event listener threw exception", remoteException);
                return;
            }
            return;
        }
    }

    public EventForwarder(AppMeasurementDynamiteService appMeasurementDynamiteService, EventHandlerInterface eventHandlerInterface) {
        this.service = appMeasurementDynamiteService;
        this.listener = eventHandlerInterface;
    }
}
