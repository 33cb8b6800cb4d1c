package picker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Reads the image that a document picker returned.
 */
public final class PickerUtils {
    private PickerUtils() {
    }

    /**
     * The picked document's URI; read access to it is kept when the picker granted it as
     * persistable, so that the image can be read again later.
     */
    public static Uri getPickedUri(Context context, Intent data) {
        Uri uri = data.getData();
        if (uri != null && (data.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
            context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return uri;
    }
}
