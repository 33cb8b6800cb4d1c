/*
 * Deferred task that, when run, logs an event through the ScreenHolder's ActivityObserver, passing
 * the name, origin, params, both flags and a time.
 */
package app.config;

import android.os.Bundle;
import android.os.RemoteException;

import app.config.Checks;

public final class EventLogTask extends TimedTask {
    public EventLogTask(ScreenHolder service, Long timestamp, String name, String origin, Bundle params, boolean isAuthenticated, boolean isInternal) {
        super(service, true);
        this.service = service;
        this.timestamp = timestamp;
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.isAuthenticated = isAuthenticated;
        this.isInternal = isInternal;
    }

    public final ScreenHolder service;
    public final Long timestamp;
    public final String name;
    public final String origin;
    public final Bundle params;
    public final boolean isAuthenticated;
    public final boolean isInternal;


    @Override
    public final void execute() throws RemoteException {
        // An explicit timestamp wins; otherwise the task's startTime is used. For example, a
        // timestamp of 1000 is passed as 1000, while null passes startTime.
        long time = this.timestamp == null ? startTime : this.timestamp.longValue();
        ActivityObserver service = this.service.observer;
        // The observer is read when the task runs, so it only needs to be set by then, not when
        // the task is built.
        Checks.checkNotNull(service);
        service.logEvent(this.name, this.origin, this.params, this.isAuthenticated, this.isInternal, time);
    }
}
