package app.crop.callback;

/**
 * Hears the error of a crop view task (loading or saving an image).
 */
public interface ErrorCallback {
    void onError(Throwable error);
}
