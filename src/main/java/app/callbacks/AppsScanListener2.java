/*
 * Receives the completion callback of a MediaScannerConnection scan and records the finished path
 * in the log.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.AppsListActivity;

public class AppsScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

    public AppsScanListener2(AppsListActivity.RenameTask renameTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Runs once per scanned path; only the path is logged, at info level.
        Log.i("TAG", "Finished scanning " + path);
    }
}
