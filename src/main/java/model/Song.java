package model;

/**
 * One audio row read from MediaStore: ids, artist, title, file path, display name and duration
 * (milliseconds, as MediaStore gives it). checked marks the row in selection mode.
 */
public class Song {
    public int id;
    public int albumId;
    public String artist;
    public String title;
    public String path;
    public String displayName;
    public String duration;
    public boolean checked;

    public Song(int id, int albumId, String artist, String title, String path, String displayName,
                String duration) {
        this.id = id;
        this.albumId = albumId;
        this.artist = artist;
        this.title = title;
        this.path = path;
        this.displayName = displayName;
        this.duration = duration;
    }
}
