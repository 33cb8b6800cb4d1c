package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import utils.LogUtils;

import com.tech.filemanager.Activitys.DocumentListActivity;

/**
 * Called when the media scanner finishes one pasted path; it only logs that path.
 */
public class DocumentListScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

    public DocumentListScanListener2(DocumentListActivity.PasteFilesTask pasteFilesTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        LogUtils.log("Finished scanning ", path, "TAG");
    }
}
