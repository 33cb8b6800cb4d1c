/*
 * Stores the session manager's cached asset, then queues a SessionStartTask on the manager's
 * executor if FutureUtils.isValid accepts the session state. Any Exception is logged with event
 * code 2001 instead of propagating.
 */
package app.ads2;

import app.adsapi.FutureUtils;

public final class InitTask implements Runnable {
    @Override
    public final void run() {
        try {
            AdUtils.sessionManager.storeCachedAsset();
            SessionManager sessionManager = AdUtils.sessionManager;
            if (FutureUtils.isValid(sessionManager.sessionState)) {
                sessionManager.executor.execute(new SessionStartTask(sessionManager));
            }
        } catch (Exception e) {
            AdUtils.errorLogger.logEvent(2001, -1L, e);
        }
    }
}
