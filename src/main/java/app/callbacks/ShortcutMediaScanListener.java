/*
 * Media-scan completion listener for ShorcuteActivity's transfer task; it logs "Finished scanning"
 * with the path and leaves the Uri unread.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.ShorcuteActivity;

public class ShortcutMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public ShortcutMediaScanListener(ShorcuteActivity.FileTransferTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
