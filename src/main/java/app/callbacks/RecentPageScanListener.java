/*
 * Receives the MediaScannerConnection callback when a scan completes and writes the scanned path
 * to the log.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.tech.filemanager.Activitys.RecentActivity;

public class RecentPageScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public RecentPageScanListener(RecentActivity.PasteTask pasteTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Called once for each path given to the scan.
        Log.i("TAG", "Finished scanning " + path);
    }
}
