package ftp;

/**
 * A file or folder found at a path: its name and its size.
 */
public class Record {

    public String label;
    public long size;
}
