/*
 * Orders FileItem entries by name in reverse, ignoring case, so "b.jpg" precedes "A.jpg"; only the
 * name field is compared.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.ImageViewrActivity1;

import java.util.Comparator;

import model.FileItem;

public class ImagePathReverseComparator implements Comparator {
    public final ImageViewrActivity1 activity;

    public ImagePathReverseComparator(ImageViewrActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return ((FileItem) obj2).name.compareToIgnoreCase(((FileItem) obj).name);
    }
}
