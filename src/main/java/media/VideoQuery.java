package media;

/**
 * Receives what a folder load found: an AlbumCollection of the video folders. It is called on the
 * main thread.
 */
public interface VideoQuery {
    void onResult(Object data);
}
