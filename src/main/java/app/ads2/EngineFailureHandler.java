/*
 * Handles a failed load of a new engine. It marks the tracker's engine state and notifies the
 * engine callback, both while holding the tracker lock.
 */
package app.ads2;

import app.ads2.Logger2;

public final class EngineFailureHandler implements ErrorHandler2 {
    public final Tracker tracker;
    public final EngineCallback callback;

    public EngineFailureHandler(Tracker tracker, EngineCallback engineCallback) {
        this.tracker = tracker;
        this.callback = engineCallback;
    }

    @Override
    public final void onFailure() {
        // Holding tracker.lock makes the state change and the callback one step for any other code
        // that locks the same object.
        synchronized (this.tracker.lock) {
            // The state is set before onFailed runs, so the callback already sees the new value.
            this.tracker.engineState = 1;
            Logger2.log("Failed loading new engine. Marking new engine destroyable.");
            this.callback.onFailed();
        }
    }
}
