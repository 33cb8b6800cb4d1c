/*
 * Runnable that, when run, reports a newly created ad error with code 4 to the owner's maintenance
 * listener.
 */
package app.ads2;

import app.parse.AppLogs;

public final class DelayedStatusTask implements Runnable {

    public final StatusOwner owner;
    public DelayedStatusTask(StatusOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.maintenance.listener.onResult2(AppLogs.FunctionArgs.createAdError(4, null, null));
    }
}
