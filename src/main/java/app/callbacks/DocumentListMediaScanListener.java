package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import StringUtils.ViewUtils;

import com.tech.filemanager.Activitys.DocumentListActivity;

/**
 * Logs each path the media scanner finishes with; the argument passed in is ignored.
 */
public class DocumentListMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public DocumentListMediaScanListener(DocumentListActivity.PasteFilesTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        ViewUtils.logMessage("Finished scanning ", path, "TAG");
    }
}
