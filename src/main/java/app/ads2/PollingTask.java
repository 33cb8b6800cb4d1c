/*
 * Calls controller.update() every 250 ms on ConfigManager's handler until stopped. start and run
 * remove any queued post before posting again, so at most one instance stays queued. Once stopped
 * is set, run returns without rescheduling, and stop itself performs one final update.
 */
package app.ads2;

import ads.display.ConfigManager;

public final class PollingTask implements Runnable {
    public boolean stopped = false;
    public final SpinnerState controller;

    public final void stop() {
        this.stopped = true;
        this.controller.update();
    }

    public final void start() {
        this.stopped = false;
        ConfigManager.handler.removeCallbacks(this);
        ConfigManager.handler.postDelayed(this, (long)250);
    }

    @Override
    public final void run() {
        boolean bl = this.stopped;
        if (bl) {
            return;
        }
        this.controller.update();
        ConfigManager.handler.removeCallbacks(this);
        ConfigManager.handler.postDelayed(this, (long)250);
    }

    public PollingTask(SpinnerState spinnerState) {
        this.controller = spinnerState;
    }
}
