package listener;

/**
 * Told on the main thread as a download goes on: the bytes written so far and the length the
 * server gave (-1 when it gave none).
 */
public interface DownloadProgressListener {
    void onProgress(long downloadedBytes, long totalBytes);
}
