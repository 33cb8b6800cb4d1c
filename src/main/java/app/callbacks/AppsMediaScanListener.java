/*
 * Media-scanner completion callback that only writes "Finished scanning" and the path to the info
 * log under tag "TAG"; the Uri argument is not read.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.AppsListActivity;

public class AppsMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public AppsMediaScanListener(AppsListActivity.PasteTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
