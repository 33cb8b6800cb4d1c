package qb;

import java.io.File;
import java.util.Date;

/**
 * A file as the download and search lists show it: its name, path and last-modified date (as
 * text and as the day it falls on), what kind of entry it is, its size, and for a folder the
 * number of entries in it. selected marks it as picked in a list.
 */
public class FileItem2 {
    public String name;
    public String path;
    public String date;
    public boolean isFile;
    public boolean directory;
    public boolean isApp;
    public long size;
    public Date modified;
    public boolean hidden;
    public File file;
    public int childCount;
    public boolean selected;

    public FileItem2(String name, String path, String date, boolean isFile, boolean directory, boolean isApp,
                     long size, Date modified, boolean hidden, File file, int childCount) {
        this.name = name;
        this.path = path;
        this.date = date;
        this.isFile = isFile;
        this.directory = directory;
        this.isApp = isApp;
        this.size = size;
        this.modified = modified;
        this.hidden = hidden;
        this.file = file;
        this.childCount = childCount;
    }
}
