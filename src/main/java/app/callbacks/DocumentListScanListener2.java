/*
 * Gets the MediaScannerConnection callback sent when scanning a path completes, and writes that
 * path to the log.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.DocumentListActivity1;

public class DocumentListScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

    public DocumentListScanListener2(DocumentListActivity1.PasteTask pasteFilesTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // One call arrives per path given to the scan.
        Log.i("TAG", "Finished scanning " + path);
    }
}
