package app.callbacks;

import com.tech.filemanager.Activitys.AppsListActivity;

import java.util.Random;

public class AppsLoaderInitTask implements Runnable {
    public final AppsListActivity.RenameTask holder;

    public AppsLoaderInitTask(AppsListActivity.RenameTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reloads after a rename under a new id from 0 to 99, the only id whose results
                // the activity then applies.
                holder.activity.loaderId = new Random().nextInt(100);
                holder.activity.getLoaderManager().restartLoader(holder.activity.loaderId, null,
                        holder.activity);
            }
        });
    }
}
