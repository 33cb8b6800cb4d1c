/*
 * Reloads AppsListActivity's list by restarting its loader on the UI thread, with the activity as
 * callbacks and no args Bundle.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.AppsListActivity;

import java.util.Random;

public class AppsLoaderRunnable implements Runnable {
    public final AppsListActivity.PasteTask holder;

    public AppsLoaderRunnable(AppsListActivity.PasteTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The new id, 0 to 99, is stored on the activity first, so its loaderId names the
                // loader just restarted.
                holder.activity.loaderId = new Random().nextInt(100);
                holder.activity.getLoaderManager().restartLoader(holder.activity.loaderId, null,
                        holder.activity);
            }
        });
    }
}
