/*
 * Runnable that, on the container's parent tracker, registers listeners and marks the tracker
 * destroyed as one step under the tracker's lock.
 */
package app.ads2;

public final class ClosePendingRunnable implements Runnable {
    public final AdViewContainer owner;

    public ClosePendingRunnable(AdViewContainer container) {
        this.owner = container;
    }

    @Override
    public final void run() {
        ActiveViewTracker tracker = this.owner.parent.holder;
        // Holding the tracker's monitor keeps other code that locks the tracker from seeing
        // listeners registered without the destroyed flag set.
        synchronized (tracker) {
            tracker.registerListeners();
            tracker.destroyed = true;
        }
    }
}
