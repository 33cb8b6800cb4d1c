package ads;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Timer;

import ads.overlay.AdOverlay;
import app.ads2.ActionStore;
import app.ads2.DialogClickListener;
import app.ads2.DismissTimerTask;
import app.ads2.RequestConfig;
import app.ads2.ResponseProvider;

/**
 * Shows the dialog of an overlay of type 5 (an ad without a WebView): its button records the action
 * and closes the overlay; with a positive delay the dialog also closes itself after that many seconds.
 */
public final class OverlayLauncher {
    private OverlayLauncher() {
    }

    public static void launch(Activity activity, AdOverlay overlay, ActionStore actionStore, String actionName,
            RequestConfig config, ResponseProvider responseProvider, String message, int dismissSeconds) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(actionStore, actionName, config,
                        activity, responseProvider, overlay))
                .setCancelable(false)
                .create();
        dialog.show();
        if (dismissSeconds > 0) {
            Timer timer = new Timer();
            timer.schedule(new DismissTimerTask(dialog, timer, overlay), dismissSeconds * 1000L);
        }
    }
}
