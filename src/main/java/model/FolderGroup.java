package model;

import java.util.ArrayList;

/**
 * One folder on the home screen: its path and names, the drawable id of its icon, and the
 * entries found in it.
 */
public class FolderGroup {
    public String path;
    public String name;
    public String displayName;
    public int icon;
    public ArrayList<FileEntry> files = new ArrayList<>();
}
