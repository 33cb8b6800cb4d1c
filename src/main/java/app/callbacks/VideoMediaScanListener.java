/*
 * Scan-completion callback for VideoActivity's paste task; it writes the finished path to the info
 * log under tag "TAG", ignoring the Uri.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.VideoActivity;

public class VideoMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public VideoMediaScanListener(VideoActivity.PasteFilesTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
