/*
 * Receives a MediaScannerConnection notice that a scan has finished and logs the scanned path at
 * info level.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.DocumentActivity1;

public class Document1ScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public Document1ScanListener(DocumentActivity1.FileCopyTask copyTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri1) {
        // Called once per scanned path.
        Log.i("TAG", "Finished scanning " + path);
    }
}
