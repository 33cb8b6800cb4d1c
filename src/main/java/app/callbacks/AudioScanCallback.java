package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.tech.filemanager.Activitys.AudioActivity;

/**
 * Called when the media scanner finishes one moved-away path; it only logs that path.
 */
public class AudioScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    public AudioScanCallback(AudioActivity.PasteTask task) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
