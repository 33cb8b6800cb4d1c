/*
 * Lifecycle hook that pauses and resumes the delayed task kept in the owner's ScheduledTask, with
 * both steps done under that object's lock. onStop cancels the pending run and records how much of
 * the delay was left. onStart schedules a new run for that remainder. The paused flag makes
 * repeated calls of the same kind do nothing.
 */
package app.ads2;

import ads.signals.Lifecycle;

public final class TimerControl implements Lifecycle {
    public final AdLoaderFactory2 owner;

    @Override
    public final void onStart() {
        AdLoaderFactory2 owner = this.owner;
        ScheduledTask config = owner.config;
        synchronized (config) {
            if (config.paused) {
                // A new run is scheduled only for a positive remainder whose earlier run was
                // cancelled. A remainder of zero or less, or -1 from a missing run, leaves nothing
                // scheduled.
                if (config.remainingMillis > 0L && config.pending.isCancelled()) {
                    config.pending = config.executor.schedule(config.task, config.remainingMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
                }
                config.paused = false;
            }
        }
    }

    @Override
    public final void onStop() {
        AdLoaderFactory2 owner = this.owner;
        ScheduledTask config = owner.config;
        synchronized (config) {
            if (!config.paused) {
                // With no pending run, or one already cancelled, -1 marks that nothing is to be
                // resumed.
                if (config.pending == null || config.pending.isCancelled()) {
                    config.remainingMillis = -1L;
                }else {
                    config.pending.cancel(true);
                    // For example, scheduledAt 5000 and elapsedRealtime 3200 give 1800, so onStart
                    // reschedules the task 1800 ms later.
                    config.remainingMillis = config.scheduledAt - config.clock.elapsedRealtime();
                }
                config.paused = true;
            }
        }

    }

    public TimerControl(AdLoaderFactory2 owner) {
        this.owner = owner;
    }

}
