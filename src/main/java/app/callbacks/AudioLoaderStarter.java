/*
 * Moves the start of the audio activity's loader, id 13 with the activity as callbacks, onto that
 * activity's UI thread.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.AudioActivity;

public class AudioLoaderStarter implements Runnable {
    public final AudioActivity.MoveFilesTask audioHolder;

    public AudioLoaderStarter(AudioActivity.MoveFilesTask moveFilesTask) {
        this.audioHolder = moveFilesTask;
    }

    @Override
    public void run() {
        this.audioHolder.activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    // initLoader keeps an existing loader under id 13 rather than restarting it;
                    // any failure is printed and dropped.
                    audioHolder.activity.getLoaderManager().initLoader(13, null, audioHolder.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
