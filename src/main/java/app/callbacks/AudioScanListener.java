/*
 * Media-scanner callback for an audio paste: logs each finished path under tag "TAG" and does
 * nothing else; the paste task passed in is not kept.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.tech.filemanager.Activitys.AudioActivity;

public class AudioScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public AudioScanListener(AudioActivity.PasteTask task) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The content uri the scanner returns is ignored; only the path is logged.
        Log.i("TAG", "Finished scanning " + path);
    }
}
