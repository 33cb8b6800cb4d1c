package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import StringUtils.ViewUtils;

import com.tech.filemanager.Activitys.DocumentActivity;

/**
 * Logs each scanned path; the paste task given to it is unused.
 */
public class DocumentMediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public DocumentMediaScanListener2(DocumentActivity.PasteTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        ViewUtils.logMessage("Finished scanning ", path, "TAG");
    }
}
