/*
 * Reached through a CopyFilesTask: on the UI thread it starts or reuses loader 8 of
 * AudioListActivity, with the activity as callbacks, printing any exception.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.AudioListActivity;

public class AudioLoaderRunnable2 implements Runnable {
    public final AudioListActivity.CopyFilesTask holder;

    public AudioLoaderRunnable2(AudioListActivity.CopyFilesTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An existing loader 8 is kept rather than replaced by a new one.
                    holder.activity.getLoaderManager().initLoader(8, null, holder.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
