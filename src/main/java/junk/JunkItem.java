package junk;

import java.util.ArrayList;

/**
 * One row of the cleaner: a process, an app's cache, or a junk file, with its size in bytes. A
 * summary row holds the rows it sums in children. Sorting orders rows by size, smallest first.
 */
public class JunkItem implements Comparable<JunkItem> {
    public String packageName;
    public String name;
    public String path;
    public long size;
    public ArrayList<JunkItem> children = new ArrayList<>();
    public boolean checked;
    public boolean selected;
    public boolean isChild;
    /** A row that is not visible is drawn as an empty row. */
    public boolean visible = true;

    @Override
    public int compareTo(JunkItem other) {
        return Long.compare(this.size, other.size);
    }
}
