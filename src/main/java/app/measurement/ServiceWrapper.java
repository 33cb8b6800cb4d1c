/*
 * Immutable pairing of an AppMeasurementDynamiteService with an EventHandlerInterface listener, so
 * both travel together as one object; it has no behavior beyond its two final fields.
 */
package app.measurement;

import app.config.EventHandlerInterface;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceWrapper {
    public final EventHandlerInterface listener;

    public final AppMeasurementDynamiteService service;

    public ServiceWrapper(AppMeasurementDynamiteService appMeasurementDynamiteService, EventHandlerInterface eventHandlerInterface) {
        service = appMeasurementDynamiteService;
        listener = eventHandlerInterface;
    }
}
