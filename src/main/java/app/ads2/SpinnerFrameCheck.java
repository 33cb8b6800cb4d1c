package app.ads2;

import ads.signals.AdsComponents;
import app.logging.AdLogger;
import app.parse.AppLogs;

public final class SpinnerFrameCheck implements Runnable {
    public final NonNullMarker owner;

    public SpinnerFrameCheck(NonNullMarker playerEventListener) {
        this.owner = playerEventListener;
    }

    @Override
    public final void run() {
        // The owner must be a SpinnerState; any other NonNullMarker throws
        // ClassCastException here.
        SpinnerState spinnerState = (SpinnerState) this.owner;
        // The view is removed only when it is marked removable and still attached.
        if (spinnerState.removable && spinnerState.spinnerView.getParent() != null) {
            spinnerState.container.removeView(spinnerState.spinnerView);
        }
        if (spinnerState.snapshot != null) {
            long nanoTime = AdsComponents.instance.appExecutor.nanoTime();
            // Only getBitmap is timed. frameGrabbed is set only on a non-null bitmap and is never
            // cleared here.
            if (spinnerState.player.getBitmap(spinnerState.snapshot) != null) {
                spinnerState.frameGrabbed = true;
            }
            long nanoTime2 = AdsComponents.instance.appExecutor.nanoTime() - nanoTime;
            long elapsedMs = nanoTime2 / 1000000L;
            if (AdLogger.isEnabled()) {
                StringBuilder sb = new StringBuilder(46);
                sb.append("Spinner frame grab took ");
                sb.append(elapsedMs);
                sb.append("ms");
                AdLogger.log(sb.toString());
            }
            // Past the threshold (in nanoseconds, see VideoHandler.JANK_THRESHOLD) the spinner
            // stops and drops its snapshot, so later runs skip the grab. The listener, if set,
            // receives the measured duration.
            if (nanoTime2 > spinnerState.jankThresholdMs) {
                AppLogs.warn("Spinner frame grab crossed jank threshold! Suspending spinner.");
                spinnerState.spinning = false;
                spinnerState.snapshot = null;
                JankListener jankListener = spinnerState.jankListener;
                if (jankListener != null) {
                    jankListener.report("spinner_jank", Long.toString(nanoTime2));
                }
            }
        }
    }
}
