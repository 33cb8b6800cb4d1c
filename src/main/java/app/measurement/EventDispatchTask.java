/*
 * Deferred call that forwards a stored event to MeasurementEventManager.logEvent. The constructor
 * captures every argument as a final field, and run passes them on unchanged, so the event is
 * logged on whichever thread runs it.
 */
package app.measurement;

import android.os.Bundle;

/**
 * Runnable that passes its stored event arguments to the event manager.
 */
public final class EventDispatchTask implements Runnable {

    public final MeasurementEventManager service;
    public final String packageName;
    public final String eventName;
    public final long timestamp;
    public final Bundle params;
    public final boolean dispatchImmediately;
    public final boolean alwaysLog;
    public final boolean requireConsent;
    public final String origin;

    /**
     * Only stores the references. Params is kept as passed, so changes made to that Bundle before
     * run executes are seen by logEvent.
     */
    public EventDispatchTask(MeasurementEventManager service,
                      String packageName, String eventName, long timestamp, Bundle params,
                      boolean dispatchImmediately, boolean alwaysLog, boolean requireConsent,
                      String origin) {
        this.service = service;
        this.packageName = packageName;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
        this.dispatchImmediately = dispatchImmediately;
        this.alwaysLog = alwaysLog;
        this.requireConsent = requireConsent;
        this.origin = origin;
    }

    @Override
    public final void run() {
        // Arguments go out in the same order the constructor takes them.
        service.logEvent(packageName, eventName, timestamp, params,
                dispatchImmediately, alwaysLog, requireConsent, origin);
    }
}
