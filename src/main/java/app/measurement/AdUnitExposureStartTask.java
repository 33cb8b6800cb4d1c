package app.measurement;

/**
 * Starts counting an ad unit's exposure on the worker. The first unit shown also starts the
 * overall exposure time; a unit already shown counts one more view.
 */
public final class AdUnitExposureStartTask implements Runnable {
    public final AdExposureTracker tracker;
    public final String adUnitId;
    public final long timestamp;

    public AdUnitExposureStartTask(AdExposureTracker tracker, String adUnitId, long timestamp) {
        this.tracker = tracker;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        AdExposureTracker tracker = this.tracker;
        tracker.manager.getTaskScheduler().checkThread();
        if (tracker.adUnitExposureStarts.isEmpty()) {
            tracker.exposureStartTime = this.timestamp;
        }
        Integer count = tracker.adUnitCounts.get(this.adUnitId);
        if (count != null) {
            tracker.adUnitCounts.put(this.adUnitId, count + 1);
            return;
        }
        if (tracker.adUnitCounts.size() >= 100) {
            tracker.manager.getLogger().warnLogger.log("Too many ads visible");
            return;
        }
        tracker.adUnitCounts.put(this.adUnitId, 1);
        tracker.adUnitExposureStarts.put(this.adUnitId, this.timestamp);
    }
}
