package model;

/**
 * One file row read from MediaStore's files table: its id, title, path, date added, extension
 * (with its dot, e.g. ".pdf") and whether it is selected.
 */
public class FileItem3 {
    public Long mediaId;
    public String title;
    public String path;
    public String dateAdded;
    public String extension;
    public boolean selected;

    public FileItem3(Long mediaId, String title, String path, String dateAdded, String extension,
                     boolean selected) {
        this.mediaId = mediaId;
        this.title = title;
        this.path = path;
        this.dateAdded = dateAdded;
        this.extension = extension;
        this.selected = selected;
    }
}
