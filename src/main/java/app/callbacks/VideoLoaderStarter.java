/*
 * Hands the start of the video activity's loader, id 3 with the activity as callbacks, over to
 * that activity's UI thread.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.VideoActivity;

public class VideoLoaderStarter implements Runnable {
    public final VideoActivity.PasteFilesTask videoHolder;

    public VideoLoaderStarter(VideoActivity.PasteFilesTask pasteFilesTask) {
        this.videoHolder = pasteFilesTask;
    }

    @Override
    public void run() {
        this.videoHolder.activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    // An existing loader under id 3 is kept rather than restarted; any exception
                    // is only printed.
                    videoHolder.activity.getLoaderManager().initLoader(3, null, videoHolder.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
