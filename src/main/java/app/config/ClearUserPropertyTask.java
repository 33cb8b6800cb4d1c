/*
 * A timed task that, when run, asks the service client's observer to clear a conditional user
 * property chosen by name and origin, passing params along.
 */
package app.config;

import android.os.Bundle;
import android.os.RemoteException;
import app.common.Preconditions;

public final class ClearUserPropertyTask extends TimedTask {
    public final ScreenHolder serviceClient;
    public final String name;
    public final String origin;
    public final Bundle params;

    public ClearUserPropertyTask(ScreenHolder serviceClient, String name, String origin, Bundle params) {
        super(serviceClient, true);
        this.serviceClient = serviceClient;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override // app.config.TimedTask
    public final void execute() throws RemoteException {
        // The observer is read when the task runs, not at construction, and is checked to be
        // non-null before the remote call.
        ActivityObserver observer = this.serviceClient.observer;
        Checks.checkNotNull(observer);
        observer.clearConditionalUserProperty(this.name, this.origin, this.params);
    }
}
