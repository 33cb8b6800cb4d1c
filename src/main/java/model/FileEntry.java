package model;

import java.io.File;

/**
 * Holds a file, a name and a path; all public fields start null.
 */
public class FileEntry {
    public File file;
    public String name;
    public String path;
}
