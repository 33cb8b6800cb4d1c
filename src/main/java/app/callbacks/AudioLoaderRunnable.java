/*
 * On the UI thread, asks AudioListActivity's LoaderManager for loader 8 with the activity as
 * callbacks; any exception is printed, not thrown.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.AudioListActivity;

public class AudioLoaderRunnable implements Runnable {
    public final AudioListActivity.PasteTask holder;

    public AudioLoaderRunnable(AudioListActivity.PasteTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If loader 8 already exists, initLoader keeps it instead of creating a new
                    // one.
                    holder.activity.getLoaderManager().initLoader(8, null, holder.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
