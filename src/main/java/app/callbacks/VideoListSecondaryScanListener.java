/*
 * Gets the MediaScannerConnection notice that scanning a path has finished, and writes that path
 * to the log.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.VideoListActivity;

public class VideoListSecondaryScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public VideoListSecondaryScanListener(VideoListActivity.RenameTask renameTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // One call arrives per path given to the scan.
        Log.i("TAG", "Finished scanning " + path);
    }
}
