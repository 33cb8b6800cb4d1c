/*
 * Completion listener for scans tied to StorageActivity; onScanCompleted returns at once, so a
 * finished scan triggers nothing here.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.tech.filemanager.Activitys.StorageActivity;

public class StorageMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final StorageActivity activity;

    public StorageMediaScanListener(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
