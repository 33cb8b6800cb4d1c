/*
 * Returns CleanerActivity to its idle look: the start button reads "Clear" and the scan animation
 * stops; runOnUiThread lets it be run from any thread.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.CleanerActivity;

public class CleanerResetRunnable implements Runnable {
    public final CleanerActivity activity;

    public CleanerResetRunnable(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startButton.setText("Clear");
                activity.scanAnimation.cancelAnimation();
            }
        });
    }
}
