/*
 * Scan-finished callback for DirectoryActivity's scan task; it logs the scanned path under tag
 * "TAG" and does nothing with the Uri.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.DirectoryActivity;

public class DirectoryMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public DirectoryMediaScanListener(DirectoryActivity.ScanTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
