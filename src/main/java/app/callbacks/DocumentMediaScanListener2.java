/*
 * Second scan-completion callback for DocumentActivity1's paste task, doing the same: it writes
 * the finished path to the info log, ignoring the Uri.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.DocumentActivity1;

public class DocumentMediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public DocumentMediaScanListener2(DocumentActivity1.PasteTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
