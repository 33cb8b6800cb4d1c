/*
 * Runnable that clears the owning ScreenTracker's fallbackScreen when it runs.
 */
package app.measurement;

public final class ClearFieldRunnable implements Runnable {
    public final ScreenTracker owner;

    public ClearFieldRunnable(ScreenTracker screenTracker) {
        this.owner = screenTracker;
    }

    @Override
    public final void run() {
        this.owner.fallbackScreen = null;
    }
}
