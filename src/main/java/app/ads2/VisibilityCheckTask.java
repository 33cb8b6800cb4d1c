package app.ads2;

/** Rechecks the tracker's visibility state (posted to the main looper). */
public final class VisibilityCheckTask implements Runnable {
    public final ActivityVisibilityTracker tracker;

    public VisibilityCheckTask(ActivityVisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        this.tracker.updateVisibilityState();
    }
}
