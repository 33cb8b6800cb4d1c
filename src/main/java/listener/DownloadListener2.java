package listener;

import error.DownloadError;

/**
 * Told on the main thread how a download ended: the file is in place, or why it is not.
 */
public interface DownloadListener2 {
    void onComplete();

    void onError(DownloadError error);
}
