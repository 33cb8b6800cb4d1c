/*
 * Orders FileItem entries by name, ignoring case, so "b.jpg" follows "A.jpg"; the file path itself
 * is not consulted.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.ImageViewrActivity1;

import java.util.Comparator;

import model.FileItem;

public class ImagePathComparator implements Comparator {
    public final ImageViewrActivity1 activity;

    public ImagePathComparator(ImageViewrActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return ((FileItem) obj).name.compareToIgnoreCase(((FileItem) obj2).name);
    }
}
