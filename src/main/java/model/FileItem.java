package model;

import java.io.File;

/**
 * An image as the viewers and the folder list hold it: its MediaStore row id, its name and path,
 * the file itself when the caller has one, and whether it is picked in a list.
 */
public class FileItem {
    public long id;
    public String name;
    public String path;
    public File file;
    public boolean selected;

    public FileItem(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public FileItem(long id, String name, String path, File file) {
        this(id, name, path);
        this.file = file;
    }
}
