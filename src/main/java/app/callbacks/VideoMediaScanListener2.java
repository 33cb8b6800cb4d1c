/*
 * Another completion callback for VideoActivity's paste task that just logs "Finished scanning"
 * and the path, with the Uri unused.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.VideoActivity;

public class VideoMediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public VideoMediaScanListener2(VideoActivity.PasteFilesTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
