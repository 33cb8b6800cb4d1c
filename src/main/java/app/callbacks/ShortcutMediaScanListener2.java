/*
 * Second completion listener for ShorcuteActivity's transfer task; like the first, it only records
 * the scanned path in the info log.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.ShorcuteActivity;

public class ShortcutMediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public ShortcutMediaScanListener2(ShorcuteActivity.FileTransferTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
