package picker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public class StorageUtils {

    /**
     * The folders of every storage the app can reach (the internal one first, then SD cards), e.g.
     * "/storage/emulated/0" and "/storage/1234-5678".
     */
    public static String[] getStorageDirectories(Context context) {
        final ArrayList<String> dirs = new ArrayList<String>();
        for (File appDir : context.getExternalFilesDirs(null)) {
            if (appDir == null) continue;
            final String path = appDir.getAbsolutePath();
            final int end = path.indexOf("/Android/data");
            dirs.add(end > 0 ? path.substring(0, end) : path);
        }
        return dirs.toArray(new String[0]);
    }
}
