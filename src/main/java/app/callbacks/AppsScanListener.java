package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.tech.filemanager.Activitys.AppsListActivity;

/**
 * Called when the media scanner finishes one old location of a moved file; it only logs that path.
 */
public class AppsScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public AppsScanListener(AppsListActivity.PasteTask pasteTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
