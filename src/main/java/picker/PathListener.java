package picker;

/**
 * Told the file path that a content URI resolved to (or why none was found).
 */
public interface PathListener {
    void onPathResolved(String path, boolean fromCloud, boolean fromUnknownProvider, boolean wasSuccessful, String reason);
}
