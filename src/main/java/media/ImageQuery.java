package media;

/**
 * Receives what a folder load found: a SubtitleGroupCollection of the image folders. It is called
 * on the main thread.
 */
public interface ImageQuery {
    void deliverResult(Object data);
}
