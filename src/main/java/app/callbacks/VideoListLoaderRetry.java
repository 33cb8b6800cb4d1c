/*
 * Posts to the video list activity's UI thread a call that starts its loader with id 7, the
 * activity serving as callbacks.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.VideoListActivity;

public class VideoListLoaderRetry implements Runnable {
    public final VideoListActivity.RenameTask videoListHolder;

    public VideoListLoaderRetry(VideoListActivity.RenameTask renameTask) {
        this.videoListHolder = renameTask;
    }

    @Override
    public void run() {
        this.videoListHolder.activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    // initLoader keeps a loader already under id 7; exceptions are only printed.
                    videoListHolder.activity.getLoaderManager().initLoader(7, null, videoListHolder.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
