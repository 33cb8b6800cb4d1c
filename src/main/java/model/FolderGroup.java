package model;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A group of files listed as one row: the audio files of one folder, or the documents of one
 * extension. count is kept equal to files.size() by the screens that fill it.
 */
public class FolderGroup {
    public String path;
    public String name;
    public String displayName;
    public int icon;
    public ArrayList<FileEntry> files = new ArrayList<>();
    public int count;
    public boolean selected;

    /** Groups by name, A to Z, ignoring case. */
    public static final Comparator<FolderGroup> nameAscComparator = new Comparator<FolderGroup>() {
        @Override
        public int compare(FolderGroup a, FolderGroup b) {
            return a.name.compareToIgnoreCase(b.name);
        }
    };

    /** Groups by name, Z to A, ignoring case. */
    public static final Comparator<FolderGroup> nameDescComparator = new Comparator<FolderGroup>() {
        @Override
        public int compare(FolderGroup a, FolderGroup b) {
            return b.name.compareToIgnoreCase(a.name);
        }
    };
}
