/*
 * Timer task that closes a dialog, stops its timer and, when an overlay was given, lets the
 * overlay finish with an animation.
 */
package app.ads2;

import android.app.AlertDialog;

import ads.overlay.AdOverlay;

import java.util.Timer;
import java.util.TimerTask;

public final class DismissTimerTask extends TimerTask {
    private final AlertDialog dialog;
    private final Timer timer;
    private final AdOverlay listener;

    public DismissTimerTask(AlertDialog dialog, Timer timer, AdOverlay listener) {
        this.dialog = dialog;
        this.timer = timer;
        this.listener = listener;
    }

    @Override
    public void run() {
        dialog.dismiss();
        // Cancelling also drops any other tasks still scheduled on this timer.
        timer.cancel();
        if (listener != null) {
            listener.finishWithAnimation();
        }
    }
}
