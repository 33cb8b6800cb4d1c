package app.callbacks;

import com.tech.filemanager.Activitys.AudioActivity;

public class AudioLoaderInitTask implements Runnable {
    public final AudioActivity.PasteTask audioHolder;

    public AudioLoaderInitTask(AudioActivity.PasteTask pasteTask) {
        this.audioHolder = pasteTask;
    }

    @Override
    public void run() {
        // Posts initLoader with id 13 to the UI thread, after the paste destroyed that loader, so
        // the folders are read again. Errors are only printed.
        this.audioHolder.activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    audioHolder.activity.getLoaderManager().initLoader(13, null, audioHolder.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
