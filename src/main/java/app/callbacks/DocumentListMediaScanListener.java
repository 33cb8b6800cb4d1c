/*
 * Completion callback for media scans started by DocumentListActivity1's paste task; it only logs
 * "Finished scanning" plus the path, leaving the Uri unused.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.DocumentListActivity1;

public class DocumentListMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public DocumentListMediaScanListener(DocumentListActivity1.PasteTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
