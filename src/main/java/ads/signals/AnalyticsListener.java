/*
 * Turns progress callbacks into metrics on the owner's network helper, converting each start
 * timestamp into elapsed milliseconds.
 */
package ads.signals;

import app.ads2.ProgressListener;

public final class AnalyticsListener implements ProgressListener {
    public final AdSignalsProvider owner;

    public AnalyticsListener(AdSignalsProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onTick(int code, long start) {
        // start must be a System.currentTimeMillis value. For example, start 1000 at now 1250
        // records 250.
        owner.networkHelper.recordTick(code, System.currentTimeMillis() - start);
    }

    @Override
    public final void onEvent(int code, long start, String message) {
        owner.networkHelper.trackEvent(code, System.currentTimeMillis() - start, null, null, null, message);
    }
}
