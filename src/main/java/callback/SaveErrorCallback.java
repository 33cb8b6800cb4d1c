package callback;

import app.crop.callback.ResultCallback;

/**
 * Crop (save) callback written as a lambda on the error alone.
 */
public interface SaveErrorCallback extends ResultCallback {
}
