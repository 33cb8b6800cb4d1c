package app.ads2;

import ads.signals.Lifecycle;

public final class TimerControl implements Lifecycle {
    public final AdLoaderFactory2 owner;

    @Override
    public final void onStart() {
        AdLoaderFactory2 owner = this.owner;
        ScheduledTask config = owner.config;
        synchronized (config) {
            if (config.running) {
                // The timer is rescheduled only when a positive remaining delay was saved and the
                // old future was cancelled. A deadline already passed leaves delay at zero or
                // below, so nothing is scheduled.
                if (config.delay > 0L && config.future.isCancelled()) {
                    config.schedule(config.delay);
                }
                config.running = false;
            }
        }
    }

    @Override
    public final void onStop() {
        AdLoaderFactory2 owner = this.owner;
        ScheduledTask config = owner.config;
        synchronized (config) {
            // Skipped if already stopped. Otherwise the pending future is cancelled and the time
            // left is saved as delay, or -1 when nothing was pending.
            if (!config.running) {
                if (config.future == null || config.future.isCancelled()) {
                    config.delay = -1L;
                }else {
                    config.future.cancel(true);
                    config.delay = config.deadline - config.clock.now();
                }
                config.running = true;
            }
        }

    }

    public TimerControl(AdLoaderFactory2 owner) {
        this.owner = owner;
    }

}
