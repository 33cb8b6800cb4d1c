package app.crop.callback;

/**
 * Callback of a load into the crop view; it hears the load's error.
 */
public interface LoadCallback extends ErrorCallback {
}
