/*
 * Builder gathers the address, folder, file name and optional tag and priority, and build copies
 * them into a request whose fields no longer change. enqueue runs download on a new thread and
 * posts exactly one of onComplete or onError to the main looper. download checks the status code,
 * streams the body while posting progress, checks the byte count against the declared length and
 * then moves the result into place. The progress listener is the one field set after building;
 * download reads it again for each chunk.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import error.DownloadError;
import listener.DownloadListener2;
import listener.DownloadProgressListener;

/**
 * Fetches a URL into a file (dirPath/fileName) on a background thread. The bytes go to a ".temp"
 * file beside it, which takes the file's name only once the whole body has arrived, so a failed
 * download leaves no file that looks complete. Progress and the end are told on the main thread.
 */
public class DownloadRequest {

    /**
     * The address, the folder and the file name to save under, with the caller's tag and
     * priority.
     */
    public static class Builder {
        /**
         * Fixed by the constructor; tag and priority stay null unless their setters are called
         * before build.
         */
        public final String url;
        public final String dirPath;
        public final String fileName;
        public String tag;
        public DownloadPriority priority;

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPriority(DownloadPriority priority) {
            this.priority = priority;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }

    public final String url;
    public final String dirPath;
    public final String fileName;
    public final String tag;
    public final DownloadPriority priority;
    public DownloadProgressListener progressListener;
    /**
     * Bound to the main looper, so each posted callback runs on the UI thread whichever thread
     * built the request.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadRequest(Builder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.tag = builder.tag;
        this.priority = builder.priority;
    }

    public void setProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Starts the download; the listener hears how it ends.
     */
    public void enqueue(final DownloadListener2 listener) {
        // Each call starts a thread of its own; nothing here queues calls or limits how many run
        // at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // download turns every Exception into a DownloadError, so one of the two callbacks
                // is posted unless an Error escapes the thread.
                try {
                    download();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete();
                        }
                    });
                } catch (final DownloadError error) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(error);
                        }
                    });
                }
            }
        }, "DownloadRequest").start();
    }

    public void download() throws DownloadError {
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        // Stays -1 when the URL is malformed or the connection fails before any answer, and every
        // DownloadError built below carries it.
        int responseCode = -1;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            responseCode = connection.getResponseCode();
            // Integer division keeps the 2xx range: 204 gives 2 and passes, 304 gives 3 and fails
            // as "HTTP 304 for " plus the URL.
            if (responseCode / 100 != 2) {
                throw new DownloadError("HTTP " + responseCode + " for " + url, responseCode, null);
            }
            // -1 when the server declares no length; progress then reports a total of -1 and the
            // length check below is skipped.
            final long total = connection.getContentLengthLong();
            // The result is ignored; if the folder cannot be made, opening the temp file throws
            // and is wrapped below.
            new File(dirPath).mkdirs();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    // Copied into finals because the posted Runnable runs later, after done and
                    // the listener may have changed.
                    final long downloaded = done;
                    final DownloadProgressListener progress = progressListener;
                    if (progress != null) {
                        // One post per read, each of at most 8192 bytes, so a 1 MiB body posts at
                        // least 128 progress messages.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.onProgress(downloaded, total);
                            }
                        });
                    }
                }
            }
            // A body declared as 1000 bytes that ends at 600 fails as "Got 600 of 1000 bytes", and
            // the temp file is deleted.
            if (total >= 0 && done != total) {
                throw new DownloadError("Got " + done + " of " + total + " bytes from " + url, responseCode, null);
            }
            // renameTo reports failure by returning false rather than throwing, so that result is
            // turned into an error here.
            if (!temp.renameTo(target)) {
                throw new DownloadError("Cannot save " + target, responseCode, null);
            }
        } catch (DownloadError e) {
            temp.delete();
            throw e;
        } catch (Exception e) {
            temp.delete();
            // The cause's message may be null; the cause itself is kept for the listener.
            throw new DownloadError(e.getMessage(), responseCode, e);
        } finally {
            // Runs on every path, success or failure, after the streams above are closed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
