/*
 * Completion listener for a MediaScannerConnection scan; it logs "Finished scanning" with the path
 * under tag "TAG" and ignores the returned Uri.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.AudioListActivity;

public class AudioMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public AudioMediaScanListener(AudioListActivity.CopyFilesTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
