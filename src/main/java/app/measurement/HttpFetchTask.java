/*
 * Runnable that performs one HTTP request for a URL through the owning factory, reads the whole
 * response body, and reports the status code, headers, body or exception to a callback. Results
 * are not delivered inline: notifyResult posts a ResultNotifier onto the owner's task scheduler.
 * The constructor requires a non-empty label and a non-null URL and callback.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class HttpFetchTask implements Runnable {
    public final HttpResponseCallback callback;

    public final String label;

    public final URL url;

    public final HttpConnectionFactory owner;

    public HttpFetchTask(HttpConnectionFactory httpConnectionFactory, String str, URL url, HttpResponseCallback hostHolder) {
        owner = httpConnectionFactory;
        app.common.Preconditions.checkNotEmpty(str);
        app.common.Preconditions.checkNotNull(url);
        app.common.Preconditions.checkNotNull(hostHolder);
        this.url = url;
        callback = hostHolder;
        label = str;
    }

    public final void notifyResult(final int connectionStatus, final Exception connectionException, final byte[] bytes, final Map<String, List<String>> responseHeaders) {
        owner.manager.getTaskScheduler().execute(new ResultNotifier(this, connectionStatus, connectionException, bytes, responseHeaders));
    }

    @Override
    public final void run() {
        owner.checkInitialized();
        // Stays 0 if the connection fails before a response code is read, so the callback can see
        // 0 alongside an exception.
        int responseCode = 0;
        HttpURLConnection urlConnection = null;
        Map<String, List<String>> responseHeaders = null;
        byte[] byteArray;

        try {
            urlConnection = owner.openConnection(url);
            responseCode = urlConnection.getResponseCode();
            responseHeaders = urlConnection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                inputStream = urlConnection.getInputStream();
                byte[] buffer = new byte[1024];

                int read;
                // Copies the body in chunks of at most 1024 bytes until read reports end of
                // stream; for example, a 2500-byte body may arrive as 1024, 1024 and 452.
                while ((read = inputStream.read(buffer)) > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byteArray = byteArrayOutputStream.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException ioException) {
            // An IOException, including one that HttpURLConnection.getInputStream throws for an
            // HTTP error status, is reported with the code and headers already read and a null
            // body.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            notifyResult(responseCode, ioException, null, responseHeaders);
            return;
        } catch (Throwable throwable) {
            // Reports the failure without an exception, then lets it propagate
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            notifyResult(responseCode, null, null, responseHeaders);
            throw throwable;
        }

        // On success the connection is released before the callback is queued with the full body.
        urlConnection.disconnect();
        notifyResult(responseCode, null, byteArray, responseHeaders);
    }
}
