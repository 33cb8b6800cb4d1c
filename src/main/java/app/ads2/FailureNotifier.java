/*
 * Runnable that reports an error built by makeError with code 6 and two null details to the
 * manager's event relay.
 */
package app.ads2;

import app.parse.AppLogs;

public final class FailureNotifier implements Runnable {
    public final AppOpenLoaderManager listener;

    public FailureNotifier(AppOpenLoaderManager listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.eventRelay.onResult2(AppLogs.FunctionArgs.makeError(6, null, null));
    }
}
