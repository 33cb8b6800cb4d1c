/*
 * Deferred task that, when run, sets a user property on the ScreenHolder's ActivityObserver. It
 * wraps the value in an ObjectWrapper and always stamps it with the task's startTime.
 */
package app.config;

import android.os.RemoteException;

import app.dynamic.ObjectWrapper;
import app.config.Checks;

public final class EventPropertyTask extends TimedTask {
    public EventPropertyTask(ScreenHolder service, String name, String origin, Object value, boolean ignoreEnabledState) {
        super(service, true);
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.ignoreEnabledState = ignoreEnabledState;
    }

    public final ScreenHolder service;
    public final String name;
    public final String origin;
    public final Object value;
    public final boolean ignoreEnabledState;

    @Override
    public final void execute() throws RemoteException {
        // The observer is read when the task runs, so it only needs to be set before then.
        ActivityObserver service = this.service.observer;
        Checks.checkNotNull(service);
        service.setUserProperty(this.name, this.origin, new ObjectWrapper<>(this.value), this.ignoreEnabledState, startTime);
    }
}
