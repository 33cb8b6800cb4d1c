package model;

import java.io.File;

/**
 * Holds a file, its name and path, and whether it is picked in a list; the object fields start
 * null and selected starts false.
 */
public class FileEntry {
    public File file;
    public String name;
    public String path;
    public boolean selected;
}
