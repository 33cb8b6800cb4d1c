/*
 * Refreshes the ad session for the owner's ad unit when run, typically posted to another thread.
 * It looks up the AdSessionManager with forceLoad and the owner's network flag, then asks it to
 * refresh if needed.
 */
package ads.signals;

import app.ads2.AdSessionManager;

public final class AdLoadRunnable implements Runnable {
    public final AdSignalsProvider owner;
    public final boolean forceLoad;

    public AdLoadRunnable(AdSignalsProvider owner, boolean forceLoad) {
        this.owner = owner;
        this.forceLoad = forceLoad;
    }

    @Override
    public final void run() {
        final AdSignalsProvider owner = this.owner;
        final boolean forceLoad = this.forceLoad;
        // Taken before the lookup, so the elapsed time logged on failure covers both getInstance
        // and the refresh.
        final long start = System.currentTimeMillis();

        try {
            final AdSessionManager adSessionManager = AdSessionManager.getInstance(owner.initialConfig.adUnitId, AdSignalsProvider.applicationContextOf(owner.appContext), forceLoad, owner.networkEnabled);

            adSessionManager.refreshIfNeeded();
        } catch (NullPointerException ex) {
            owner.networkHelper
                    .logEvent(2027, System.currentTimeMillis() - start, ex);
        }
    }
}
