/*
 * Runnable that captures a tracker and a timestamp so that, when run, it resets every tracked ad
 * unit's exposure start to that timestamp.
 */
package app.measurement;

public final class ExposureUpdateTask implements Runnable {

    public final AdExposureTracker owner;
    public final long timestamp;

    public ExposureUpdateTask(AdExposureTracker tracker, long ts) {
        this.owner = tracker;
        this.timestamp = ts;
    }

    @Override
    public final void run() {
        this.owner.updateExposureStart(timestamp);
    }
}
