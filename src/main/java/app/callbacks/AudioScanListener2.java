/*
 * Handles the MediaScannerConnection callback sent when a file scan finishes, logging the scanned
 * path at info level.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import android.util.Log;

import com.tech.filemanager.Activitys.AudioActivity;

public class AudioScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

    public AudioScanListener2(AudioActivity.MoveFilesTask moveFilesTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // One call arrives for each path given to the scan.
        Log.i("TAG", "Finished scanning " + path);
    }
}
