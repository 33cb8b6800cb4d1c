/*
 * Compares FileItems by their files' byte lengths for ascending sorts.
 */
package app.callbacks;

import com.tech.filemanager.Activitys.ImageViewrActivity1;

import java.util.Comparator;

import model.FileItem;

// Orders files by size, smallest first.
public class FileLengthComparator implements Comparator<FileItem> {
    public final ImageViewrActivity1 imageViewer;

    public FileLengthComparator(ImageViewrActivity1 activity) {
        this.imageViewer = activity;
    }

    @Override
    public int compare(FileItem item1, FileItem item2) {
        // Long.compare avoids subtraction overflow; lengths 10 and 20 give a negative result, so
        // the 10-byte file sorts first.
        return Long.compare(item1.file.length(), item2.file.length());
    }
}
