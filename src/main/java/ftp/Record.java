package ftp;

/**
 * A file or folder found at a path: its name and its size.
 */
public class Record {
    public String label;
    public long size;

    public Record(String label, long size) {
        this.label = label;
        this.size = size;
    }
}
