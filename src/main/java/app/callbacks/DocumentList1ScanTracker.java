package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.tech.filemanager.Activitys.DocumentListActivity1;

/**
 * Called when the media scanner finishes one renamed-away path; it only logs that path.
 */
public class DocumentList1ScanTracker implements MediaScannerConnection.OnScanCompletedListener {

    public DocumentList1ScanTracker(DocumentListActivity1.RenameTask task) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
