package model;

import java.io.File;

/**
 * Holds a file, its name and path, whether it is picked in a list, and for a video its duration
 * in milliseconds; the object fields start null, selected false and duration 0.
 */
public class FileEntry {
    public File file;
    public String name;
    public String path;
    public boolean selected;
    public long duration;
}
