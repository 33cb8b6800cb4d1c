package app.crop.callback;

/**
 * Callback of a crop; it hears the crop's error.
 */
public interface ResultCallback extends ErrorCallback {
}
