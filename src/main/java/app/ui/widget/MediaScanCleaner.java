/*
 * Once the media scanner reports a path as scanned, this deletes the external MediaStore files
 * rows whose _data column equals that path, using the held context's content resolver.
 */
package app.ui.widget;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaScanCleaner implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public MediaScanCleaner(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{path});
    }
}
