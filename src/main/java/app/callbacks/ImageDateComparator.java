/*
 * Sorts FileItem entries oldest first by lastModified; a missing file reports 0 and so sorts ahead
 * of files with a real timestamp.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.ImageViewrActivity1;

import java.util.Comparator;

import model.FileItem;

public class ImageDateComparator implements Comparator {
    public final ImageViewrActivity1 activity;

    public ImageDateComparator(ImageViewrActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return Long.compare(((FileItem) obj).file.lastModified(), ((FileItem) obj2).file.lastModified());
    }
}
