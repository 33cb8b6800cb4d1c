/*
 * Resets analytics data at the stored timestamp, passing true, and then asks the config manager to
 * fetch the app instance id into a new AtomicReference.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetTimeTask implements Runnable {
    public final MeasurementEventManager owner;
    public final long timestamp;

    @Override
    public final void run() {
        // The reset runs before the instance id fetch.
        owner.resetAnalyticsData(timestamp, true);
        owner.manager.getConfigManager().fetchAppInstanceId(new AtomicReference<>());
    }

    public ResetTimeTask(MeasurementEventManager owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }
}
