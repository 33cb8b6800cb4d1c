package util;

import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;

import model.DocumentInfo;
import model.RootInfo;

/**
 * Asks the user for write access to a removable storage (an SD card), which apps get only through
 * the system's folder picker.
 */
public class StorageAccessHelper {

    public static final int REQUEST_STORAGE_ACCESS = 4010;

    /**
     * Opens the system folder picker unless a persisted grant already covers the root.
     */
    public static void requestAccess(Activity activity, RootInfo root, DocumentInfo document) {
        for (UriPermission permission : activity.getContentResolver().getPersistedUriPermissions()) {
            final Uri uri = permission.getUri();
            if (permission.isWritePermission() && root.title != null && uri.toString().contains(Uri.encode(root.title))) {
                return;
            }
        }
        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        try {
            activity.startActivityForResult(intent, REQUEST_STORAGE_ACCESS);
        } catch (Exception e) {
            // No folder picker on this device: the storage stays read-only.
        }
    }
}
