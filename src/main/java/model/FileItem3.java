package model;

/**
 * One MediaStore row as the apps, documents and archives lists show it: its media id, title,
 * path, date column (as the query returns it) and an extra text the list keeps beside it (the
 * extension, or the display name). selected marks it as picked in the list.
 */
public class FileItem3 {
    public long mediaId;
    public String title;
    public String path;
    public String date;
    public String extension;
    public boolean selected;

    public FileItem3(long mediaId, String title, String path, String date, String extension, boolean selected) {
        this.mediaId = mediaId;
        this.title = title;
        this.path = path;
        this.date = date;
        this.extension = extension;
        this.selected = selected;
    }
}
