/*
 * Receives the MediaScannerConnection callback sent after a scan and logs the scanned path at info
 * level.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.VideoListActivity;

public class VideoListScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public VideoListScanListener(VideoListActivity.PasteTask pasteTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Called once for each scanned path.
        Log.i("TAG", "Finished scanning " + path);
    }
}
