/*
 * Takes the MediaScannerConnection callback for a finished scan and logs the scanned path at info
 * level.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.DocumentActivity1;

public class DocumentScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

    public DocumentScanListener2(DocumentActivity1.FileCopyTask moveFilesTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Called once for each path that was scanned.
        Log.i("TAG", "Finished scanning " + path);
    }
}
