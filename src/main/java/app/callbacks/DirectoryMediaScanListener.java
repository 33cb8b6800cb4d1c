package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import StringUtils.ViewUtils;

import com.tech.filemanager.Activitys.DirectoryActivity;

/**
 * Logs the finished path only; the scan task argument is not kept.
 */
public class DirectoryMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public DirectoryMediaScanListener(DirectoryActivity.ScanTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        ViewUtils.logMessage("Finished scanning ", path, "TAG");
    }
}
