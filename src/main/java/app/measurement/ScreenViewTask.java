/*
 * Built with the screen being entered, the one before it and an elapsed time, then run on the
 * worker, where it passes them and what is left of the parameters to ScreenTracker.logScreenView.
 */
package app.measurement;

import android.os.Bundle;

/**
 * Logs a manual screen view on the worker thread.
 */
public final class ScreenViewTask implements Runnable {
    public final ScreenTracker tracker;
    public final Bundle params;
    public final ConditionalProperty screen;
    public final ConditionalProperty previous;
    public final long elapsed;

    public ScreenViewTask(ScreenTracker tracker, Bundle params, ConditionalProperty screen, ConditionalProperty previous, long elapsed) {
        this.tracker = tracker;
        this.params = params;
        this.screen = screen;
        this.previous = previous;
        this.elapsed = elapsed;
    }

    @Override
    public final void run() {
        Bundle params = this.params;
        // A null bundle is passed on as null; otherwise the name and class keys are removed from
        // that same Bundle object, so whoever else holds it sees them gone too.
        if (params != null) {
            params.remove("screen_name");
            params.remove("screen_class");
        }
        this.tracker.logScreenView(this.screen, this.previous, this.elapsed, true, params);
    }
}
