/*
 * Returns the app instance id for a request, but only when analytics is enabled for the request's
 * package and the request's consent string parses as enabled. Otherwise it logs a debug message
 * and returns null.
 */
package app.measurement;

import app.common.Preconditions;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
	public final BatchConfig analytics;
    public final ConfigResult request;

    @Override
    public final Object call() throws Exception {
        // The package check runs first; the consent check only runs when the package settings are
        // enabled.
        if (analytics.getSettings((String) Preconditions.checkNotNull(request.packageName)).isEnabled() && ConsentSettings.parse(request.consentValue).isEnabled()) {
            String analyticsSession = analytics.getAppInstanceId(request);
            return analyticsSession;
        }
        TaggedLogger debugLogger = analytics.getLogger().debugLogger;
        String str = "Analytics storage consent denied. Returning null app instance id";
        debugLogger.log(str);
        return null;
    }

	public AppInstanceIdCallable(BatchConfig analytics, ConfigResult callback) {
		this.analytics = analytics;
		this.request = callback;
    }
}
