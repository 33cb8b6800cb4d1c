/*
 * Sorts FileItem entries newest first by swapping the lastModified operands; missing files,
 * reporting 0, end up after every dated file.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.ImageViewrActivity1;

import java.util.Comparator;

import model.FileItem;

public class ImageDateDescComparator implements Comparator {
    public final ImageViewrActivity1 activity;

    public ImageDateDescComparator(ImageViewrActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return Long.compare(((FileItem) obj2).file.lastModified(), ((FileItem) obj).file.lastModified());
    }
}
