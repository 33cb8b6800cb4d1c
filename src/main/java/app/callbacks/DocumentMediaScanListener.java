/*
 * Logs each finished media scan from DocumentActivity1's paste task under tag "TAG" with its path;
 * the Uri handed back is not used.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.DocumentActivity1;

public class DocumentMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public DocumentMediaScanListener(DocumentActivity1.PasteTask activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
