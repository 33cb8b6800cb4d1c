/*
 * Tracks how long ad units stay exposed and logs exposure events with the current screen's state
 * attached. Per-unit start times live in adUnitExposureStarts and a shared start in
 * exposureStartTime. logAllExposures reads both, emits one "_xu" event per tracked unit and one
 * "_xa" event, then moves every start to the flush timestamp through updateExposureStart. Begin
 * and end requests are validated on the calling thread, then deferred as tasks posted to the
 * manager's task scheduler.
 */
package app.measurement;

import android.os.Bundle;

import java.util.Map;

import androidx.collection.ArrayMap;

public final class AdExposureTracker extends AnalyticsBase {

    public final Map<String, Integer> adUnitCounts = new ArrayMap<>();
    /**
     * Maps each tracked ad unit id to the time its current exposure interval began; its keys drive
     * the per-unit loops, and whether it is empty decides if the overall "_xa" event is logged.
     */
    public final Map<String, Long> adUnitExposureStarts = new ArrayMap<>();
    /**
     * Start of the overall exposure interval; it only moves while at least one ad unit is tracked,
     * so it keeps an old value while the map is empty.
     */
    public long exposureStartTime;

    public AdExposureTracker(MeasurementManager manager) {
        super(manager);
    }

    public final void logAdExposure(long durationMillis, ConditionalProperty screen) {
        if (screen == null) {
            this.manager.getLogger().debugLogger.log(
                    "Not logging ad exposure. No active activity");
            return;
        }
        // Exposures under one second are dropped: 999 ms is only debug-logged, while 1000 ms is
        // sent as "_xt".
        if (durationMillis < 1000) {
            this.manager.getLogger().debugLogger.log(
                    "Not logging ad exposure. Less than 1000 ms. exposure", durationMillis);
            return;
        }
        Bundle params = new Bundle();
        params.putLong("_xt", durationMillis);
        ScreenTracker.saveScreenState(screen, params, true);
        this.manager.getAppLifecycle().logAppEvent("am", "_xa", params);
    }

    public final void logAdUnitExposure(String adUnitId, long durationMillis, ConditionalProperty screen) {
        if (screen == null) {
            this.manager.getLogger().debugLogger.log(
                    "Not logging ad unit exposure. No active activity");
            return;
        }
        if (durationMillis < 1000) {
            this.manager.getLogger().debugLogger.log(
                    "Not logging ad unit exposure. Less than 1000 ms. exposure", durationMillis);
            return;
        }
        Bundle params = new Bundle();
        params.putString("_ai", adUnitId);
        params.putLong("_xt", durationMillis);
        ScreenTracker.saveScreenState(screen, params, true);
        this.manager.getAppLifecycle().logAppEvent("am", "_xu", params);
    }

    public final void updateExposureStart(long timestamp) {
        // Update exposure start time for each active ad unit
        for (String adUnitId : this.adUnitExposureStarts.keySet()) {
            this.adUnitExposureStarts.put(adUnitId, timestamp);
        }
        // Entries keep their keys and only get new values, so the key set is unchanged by the loop
        // above.
        if (!this.adUnitExposureStarts.isEmpty()) {
            this.exposureStartTime = timestamp;
        }
    }

    public final void beginAdUnitExposure(String adUnitId, long timestamp) {
        if (adUnitId == null || adUnitId.length() == 0) {
            this.manager.getLogger().errorLogger.log(
                    "Ad unit id must be a non-empty string");
            return;
        }
        // Only the id is checked here; the exposure itself is handled by the task once the
        // scheduler runs it.
        this.manager.getTaskScheduler().post(new AdUnitExposureStartTask(this, adUnitId, timestamp));
    }

    public final void endAdUnitExposure(String adUnitId, long timestamp) {
        if (adUnitId == null || adUnitId.length() == 0) {
            this.manager.getLogger().errorLogger.log(
                    "Ad unit id must be a non-empty string");
            return;
        }
        this.manager.getTaskScheduler().post(new AdUnitExposureEndTask(this, adUnitId, timestamp));
    }

    public final void logAllExposures(long timestamp) {
        ConditionalProperty currentScreen = this.manager.getSessionManager().getCurrentScreen(false);
        // Log exposure for each ad unit
        for (String adUnitId : this.adUnitExposureStarts.keySet()) {
            // Example: a unit started at 10000 and flushed at 12500 logs 2500 ms, while one
            // started at 12000 gives 500 ms and is dropped by the one-second threshold.
            long duration = timestamp - this.adUnitExposureStarts.get(adUnitId);
            logAdUnitExposure(adUnitId, duration, currentScreen);
        }
        // Log ad exposure
        if (!this.adUnitExposureStarts.isEmpty()) {
            // After this, every start is reset to timestamp, so the next flush measures only the
            // time since this one.
            logAdExposure(timestamp - this.exposureStartTime, currentScreen);
        }
        // Reset exposure start times to the given timestamp
        updateExposureStart(timestamp);
    }
}
