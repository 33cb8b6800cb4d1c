/*
 * Undoes one AdUnitExposureStartTask for the same ad unit id on the scheduler's worker thread,
 * which checkThread checks. It works on the tracker's per-unit view counts, its per-unit start
 * times and the overall start time, all of which the start task also writes.
 */
package app.measurement;

/**
 * Ends one view of an ad unit on the worker. When its last view ends, the unit's exposure is
 * logged; when no unit is left, the overall ad exposure is logged.
 */
public final class AdUnitExposureEndTask implements Runnable {
    public final AdExposureTracker tracker;
    public final String adUnitId;
    public final long timestamp;

    public AdUnitExposureEndTask(AdExposureTracker tracker, String adUnitId, long timestamp) {
        this.tracker = tracker;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        AdExposureTracker tracker = this.tracker;
        tracker.manager.getTaskScheduler().checkThread();
        // An id the start task never counted is logged and changes nothing.
        Integer count = tracker.adUnitCounts.get(this.adUnitId);
        if (count == null) {
            tracker.manager.getLogger().errorLogger.log("Call to endAdUnitExposure for unknown ad unit id", this.adUnitId);
            return;
        }
        // The current screen is attached to both exposure logs below.
        ConditionalProperty screen = tracker.manager.getSessionManager().getCurrentScreen(false);
        // Example: a count of 3 becomes 2 and nothing is logged; only a count of 1 removes the
        // unit and logs it.
        if (count > 1) {
            tracker.adUnitCounts.put(this.adUnitId, count - 1);
            return;
        }
        tracker.adUnitCounts.remove(this.adUnitId);
        Long start = tracker.adUnitExposureStarts.remove(this.adUnitId);
        if (start == null) {
            tracker.manager.getLogger().errorLogger.log("First ad unit exposure time was never set");
        } else {
            // Exposure is the end time minus the first start, for example 4500 - 1000 = 3500 ms.
            tracker.logAdUnitExposure(this.adUnitId, this.timestamp - start, screen);
        }
        if (tracker.adUnitExposureStarts.isEmpty()) {
            if (tracker.exposureStartTime == 0L) {
                tracker.manager.getLogger().errorLogger.log("First ad exposure time was never set");
                return;
            }
            tracker.logAdExposure(this.timestamp - tracker.exposureStartTime, screen);
            // Resetting to 0 marks no exposure as open; the next start task sets it again while
            // the start map is empty.
            tracker.exposureStartTime = 0L;
        }
    }
}
