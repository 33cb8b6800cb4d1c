/*
 * Posts to the video activity's UI thread a call that starts its loader with id 3, the activity
 * serving as callbacks.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.VideoActivity;

public class VideoLoaderRestarter implements Runnable {
    public final VideoActivity.MoveFilesTask videoHolder;

    public VideoLoaderRestarter(VideoActivity.MoveFilesTask moveFilesTask) {
        this.videoHolder = moveFilesTask;
    }

    @Override
    public void run() {
        this.videoHolder.activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    // initLoader keeps a loader already under id 3 instead of reloading;
                    // exceptions are only printed.
                    videoHolder.activity.getLoaderManager().initLoader(3, null, videoHolder.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
