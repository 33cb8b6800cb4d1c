/*
 * A task that asks the service client's observer for the conditional user properties that match
 * name and origin, with results sent to the callback.
 */
package app.config;

import android.os.RemoteException;
import app.common.Preconditions;

public final class GetUserPropertiesTask extends TimedTask {
    public final ScreenHolder serviceClient;
    public final String name;
    public final String origin;
    public final BundleResultHolder callback;

    public GetUserPropertiesTask(ScreenHolder serviceClient, String name, String origin, BundleResultHolder callback) {
        super(serviceClient, true);
        this.serviceClient = serviceClient;
        this.name = name;
        this.origin = origin;
        this.callback = callback;
    }

    @Override // app.config.TimedTask
    public final void execute() throws RemoteException {
        ActivityObserver observer = this.serviceClient.observer;
        // The observer must be present when the task runs, so it is checked just before the remote
        // call.
        Checks.checkNotNull(observer);
        observer.getConditionalUserProperties(this.name, this.origin, this.callback);
    }

    /**
     * On completion the callback is given a null result.
     */
    @Override // app.config.TimedTask
    public final void onComplete() {
        this.callback.setResult(null);
    }
}
