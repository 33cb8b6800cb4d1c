/*
 * Posts to the recent activity's UI thread a call that starts its loader with id 5, the activity
 * serving as callbacks.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.RecentActivity;

public class RecentLoaderStarter implements Runnable {
    public final RecentActivity.PasteTask recentHolder;

    public RecentLoaderStarter(RecentActivity.PasteTask pasteTask) {
        this.recentHolder = pasteTask;
    }

    @Override
    public void run() {
        this.recentHolder.activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // initLoader reuses a loader already under id 5.
                recentHolder.activity.getLoaderManager().initLoader(5, null, recentHolder.activity);
            }
        });
    }
}
