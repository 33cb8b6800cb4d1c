/*
 * Compares FileItems by their files' byte lengths for descending sorts.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.ImageViewrActivity1;

import java.util.Comparator;

import model.FileItem;

// Orders files by size, largest first.
public class ImageSizeComparator implements Comparator<FileItem> {
    public final ImageViewrActivity1 imageViewer;

    public ImageSizeComparator(ImageViewrActivity1 activity) {
        this.imageViewer = activity;
    }

    @Override
    public int compare(FileItem item1, FileItem item2) {
        // Arguments are swapped in Long.compare: lengths 10 and 20 give a positive result, so the
        // 20-byte file sorts first.
        return Long.compare(item2.file.length(), item1.file.length());
    }
}
