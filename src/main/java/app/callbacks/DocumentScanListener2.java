package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import utils.LogUtils;

import com.tech.filemanager.Activitys.DocumentActivity;

/**
 * Called when the media scanner finishes one path; it only logs that path.
 */
public class DocumentScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

    public DocumentScanListener2(DocumentActivity.MoveFilesTask moveFilesTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        LogUtils.log("Finished scanning ", path, "TAG");
    }
}
