package model;

import java.io.File;

/**
 * Holds a file and a name; both public fields start null.
 */
public class FileEntry {
    public File file;
    public String name;
}
