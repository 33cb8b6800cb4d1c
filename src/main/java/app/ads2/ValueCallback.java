package app.ads2;

/**
 * Writes its values into the root object that it is given.
 */
public interface ValueCallback {
    void write(Object root);
}
