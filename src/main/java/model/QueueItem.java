package model;

/**
 * A video of the recent queue: its path and its duration in milliseconds.
 */
public class QueueItem {
    public final String path;
    public final long duration;

    public QueueItem(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }
}
