/*
 * Handles the MediaScannerConnection completion callback by writing the scanned path to the log.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.VideoActivity;

public class VideoScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public VideoScanListener(VideoActivity.MoveFilesTask moveFilesTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Called once for each path that was scanned.
        Log.i("TAG", "Finished scanning " + path);
    }
}
