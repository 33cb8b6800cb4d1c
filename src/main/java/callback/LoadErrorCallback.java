package callback;

import app.crop.callback.LoadCallback;

/**
 * Load callback written as a lambda on the error alone.
 */
public interface LoadErrorCallback extends LoadCallback {
}
