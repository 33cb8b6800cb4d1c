/*
 * Streams one HTTP resource per open through HttpURLConnection. open connects, follows redirects
 * itself, asks for the data spec's byte range, checks the status, and works out how many bytes to
 * skip and how many remain. read first throws away the bytes to skip and then returns data; close
 * releases the stream and the connection. The connection, stream and counters belong to the
 * current open, so calls must go open, then read, then close. An optional listener hears of each
 * start and of every byte count read or skipped.
 */
package app.ads2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlConnectionDataSource implements DataSource {
    /**
     * Matches a value such as bytes 100-149/1000 and captures the first byte, the last byte and
     * the total.
     */
    public static final Pattern CONTENT_RANGE_PATTERN =
        Pattern.compile("^bytes (\\d+)-(\\d+)/(\\d+)$");
    /**
     * Skip buffer shared by all instances. read takes it with getAndSet(null), so two readers
     * never use the same array, and returns it when the skip is done.
     */
    public static final AtomicReference<byte[]> sharedBuffer = new AtomicReference<>();

    public final String userAgent;
    public final RequestProperties requestProperties;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final TransferListener<? super UrlConnectionDataSource> listener;

    public DataSpec dataSpec;
    public HttpURLConnection connection;
    public InputStream inputStream;
    public boolean opened;
    /**
     * The two skip counters differ only while a 200 reply to a ranged request is being skipped
     * forward to the requested position.
     */
    public long bytesSkipped;
    public long bytesToSkip;
    /**
     * Bytes handed to callers since open. Subtracted from contentLength it gives the bytes left;
     * contentLength -1 means the length is unknown.
     */
    public long bytesTransferred;
    public long contentLength;

    public UrlConnectionDataSource(String userAgent, TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis) {
        // A null or empty user agent is rejected, since every request sends one.
        if (TextUtils.isEmpty(userAgent)) {
            throw new IllegalArgumentException();
        }
        this.userAgent = userAgent;
        this.listener = listener;
        requestProperties = new RequestProperties();
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        HttpURLConnection conn = connection;
        if (conn == null) {
            return null;
        }
        return conn.getHeaderFields();
    }

    @Override
    public final void close() throws CacheException {
        try {
            if (inputStream != null) {
                HttpURLConnection conn = connection;
                long remaining = contentLength;
                if (remaining != -1) {
                    remaining -= bytesTransferred;
                }

                int sdkVersion = Util.SDK_INT;
                // On API levels 19 and 20, if the body is not finished, the platform's internal
                // chunked or fixed-length stream has its hidden unexpectedEndOfInput method called
                // by reflection before closing. Not finished means more than 2048 bytes are left
                // or, with an unknown length, one more byte can be read. Any exception from this
                // step is ignored.
                if (sdkVersion == 19 || sdkVersion == 20) {
                    try {
                        InputStream stream = conn.getInputStream();
                        boolean needClose = remaining == -1
                            ? stream.read() != -1
                            : remaining > 2048L;

                        if (needClose) {
                            String streamClass = stream.getClass().getName();
                            if (streamClass.equals("com.android.okhttp.internal.http.HttpTransport$ChunkedInputStream")
                                || streamClass.equals("com.android.okhttp.internal.http.HttpTransport$FixedLengthInputStream")) {
                                Method method = stream.getClass().getSuperclass()
                                    .getDeclaredMethod("unexpectedEndOfInput");
                                method.setAccessible(true);
                                method.invoke(stream);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new CacheException(e, dataSpec);
                }
            }
        } finally {
            // Runs even if closing the stream throws, so the connection is always released.
            inputStream = null;
            closeConnection();

            if (opened) {
                opened = false;
            }
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws CacheException {
        this.dataSpec = dataSpec;
        bytesTransferred = 0;
        bytesSkipped = 0;

        HttpURLConnection conn;
        try {
            URL url = new URL(dataSpec.uri.toString());
            long position = dataSpec.position;
            long length = dataSpec.length;

            // At most 21 connections are tried, so 20 redirects are followed; the 22nd pass throws
            // and reports a count of 22.
            int redirectCount = 0;
            while (true) {
                if (redirectCount++ > 20) {
                    int hops = redirectCount;
                    throw new NoRouteToHostException(new StringBuilder(31)
                        .append("Too many redirects: ").append(hops).toString());
                }

                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(connectTimeoutMillis);
                conn.setReadTimeout(readTimeoutMillis);

                for (Map.Entry<String, String> entry :
                    requestProperties.getSnapshot().entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }

                // Request a byte range when a position or length is given
                if (position != 0 || length != -1) {
                    // The range runs from position to position + length - 1, or is left open when
                    // the length is unknown: position 100 with length 50 gives bytes=100-149, and
                    // position 100 alone gives bytes=100-.
                    String rangeHeader = new StringBuilder(27)
                        .append("bytes=").append(position).append("-")
                        .toString();
                    if (length != -1) {
                        rangeHeader = new StringBuilder(20 + String.valueOf(rangeHeader).length())
                            .append(rangeHeader)
                            .append(position + length + (-1))
                            .toString();
                    }
                    conn.setRequestProperty("Range", rangeHeader);
                }

                conn.setRequestProperty("User-Agent", userAgent);
                // Identity encoding keeps the body uncompressed, so byte counts and ranges refer
                // to the raw bytes.
                conn.setRequestProperty("Accept-Encoding", "identity");
                // Automatic redirects are off so that this loop can count the hops and check each
                // target's protocol.
                conn.setInstanceFollowRedirects(false);
                conn.setDoOutput(false);
                conn.connect();

                int code = conn.getResponseCode();
                if (code == 300 || code == 301 || code == 302 || code == 303
                    || code == 307 || code == 308) {
                    String location = conn.getHeaderField("Location");
                    conn.disconnect();

                    if (location == null) {
                        throw new ProtocolException("Null location redirect");
                    }

                    // Location is resolved against the current URL, so relative targets work. Only
                    // http and https are followed, and switching between the two is allowed.
                    url = new URL(url, location);
                    String protocol = url.getProtocol();
                    if (!"https".equals(protocol) && !"http".equals(protocol)) {
                        throw new ProtocolException(
                            new StringBuilder(29).append("Unsupported protocol redirect: ").append(protocol).toString());
                    }
                } else {
                    connection = conn;
                    break;
                }
            }
        } catch (IOException e) {
            throw new CacheException("Unable to connect to " + dataSpec.uri.toString(), e, dataSpec);
        }

        int statusCode;
        try {
            statusCode = conn.getResponseCode();
        } catch (IOException e) {
            closeConnection();
            throw new CacheException("Unable to connect to " + dataSpec.uri.toString(), e, dataSpec);
        }

        if (statusCode < 200 || statusCode > 299) {
            // Headers are read before disconnecting so the exception can carry them; a 416 reply
            // also gets a DownloadException as its cause.
            Map<String, List<String>> headers = connection.getHeaderFields();
            closeConnection();
            ResponseCodeException error = new ResponseCodeException(statusCode, headers, dataSpec);
            if (statusCode == 416) {
                error.initCause(new DownloadException());
            }
            throw error;
        }

        connection.getContentType();
        long skip = dataSpec.position;
        // A 200 reply to a request with a nonzero position means the server ignored the range and
        // sent the whole body, so position bytes must be skipped. A 206 reply already starts at
        // position.
        if (statusCode != 200 || skip == 0) {
            skip = 0;
        }
        bytesToSkip = skip;

        long contentLenVal;
        // A length given in the data spec is used as it is. Otherwise the length comes from
        // Content-Length or Content-Range, taking the larger if they disagree, minus the bytes to
        // skip. Example: bytes 100-149/1000 gives 149 - 100 + 1 = 50, and a 200 reply with
        // Content-Length 1000 for position 100 gives 900.
        if (dataSpec.length != -1) {
            contentLenVal = dataSpec.length;
        } else {
            long contentLengthFromHeader = -1;
            long contentLengthFromRange = -1;

            String headerContentLength = conn.getHeaderField("Content-Length");
            if (!TextUtils.isEmpty(headerContentLength)) {
                try {
                    contentLengthFromHeader = Long.parseLong(headerContentLength);
                } catch (NumberFormatException e) {
                    Log.e("DefaultHttpDataSource",
                        new StringBuilder(28 + String.valueOf(headerContentLength).length())
                            .append("Unexpected Content-Length [")
                            .append(headerContentLength)
                            .append("]")
                            .toString());
                }
            }

            String headerContentRange = conn.getHeaderField("Content-Range");
            if (!TextUtils.isEmpty(headerContentRange)) {
                Matcher matcher = CONTENT_RANGE_PATTERN.matcher(headerContentRange);
                if (matcher.find()) {
                    try {
                        contentLengthFromRange = Long.parseLong(matcher.group(2))
                            - Long.parseLong(matcher.group(1)) + 1;
                        if (contentLengthFromHeader < 0) {
                            contentLengthFromHeader = contentLengthFromRange;
                        } else if (contentLengthFromHeader != contentLengthFromRange) {
                            long max = Math.max(contentLengthFromHeader, contentLengthFromRange);
                            Log.w("DefaultHttpDataSource",
                                new StringBuilder(26 + String.valueOf(headerContentLength).length() + String.valueOf(headerContentRange).length())
                                    .append("Inconsistent headers [")
                                    .append(headerContentLength)
                                    .append("] [")
                                    .append(headerContentRange)
                                    .append("]")
                                    .toString());
                            contentLengthFromHeader = max;
                        }
                    } catch (NumberFormatException e) {
                        Log.e("DefaultHttpDataSource",
                            new StringBuilder(27 + String.valueOf(headerContentRange).length())
                                .append("Unexpected Content-Range [")
                                .append(headerContentRange)
                                .append("]")
                                .toString());
                    }
                }
            }

            contentLenVal = contentLengthFromHeader != -1 ? contentLengthFromHeader : -1;
            contentLength = contentLenVal != -1 ? contentLenVal - bytesToSkip : -1;
            contentLenVal = contentLength;
        }
        contentLength = contentLenVal;

        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            closeConnection();
            throw new CacheException(e, dataSpec);
        }

        // The listener hears of the start only after every step has succeeded.
        opened = true;
        TransferListener<? super UrlConnectionDataSource> transferListener = listener;
        if (transferListener != null) {
            transferListener.onTransferStart(this, dataSpec);
        }
        return contentLength;
    }

    @Override
    public final Uri getUri() {
        HttpURLConnection conn = connection;
        if (conn == null) {
            return null;
        }
        return Uri.parse(conn.getURL().toString());
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws CacheException {
        try {
            // Skip phase
            if (bytesSkipped != bytesToSkip) {
                byte[] skipBuffer = sharedBuffer.getAndSet(null);
                if (skipBuffer == null) {
                    skipBuffer = new byte[4096];
                }
                // Skips in chunks no larger than the buffer. After each chunk it checks for thread
                // interruption, so a cancelled load stops, and it passes the skipped count to the
                // listener even though those bytes are never returned.
                while (bytesSkipped != bytesToSkip) {
                    int i = (int) Math.min(bytesToSkip - bytesSkipped, skipBuffer.length);
                    int skipped = inputStream.read(skipBuffer, 0, i);
                    if (Thread.interrupted()) {
                        throw new InterruptedIOException();
                    }
                    if (skipped == -1) {
                        throw new EOFException();
                    }
                    bytesSkipped += skipped;
                    TransferListener<? super UrlConnectionDataSource> transferListener = listener;
                    if (transferListener != null) {
                        transferListener.onBytesTransferred(this, skipped);
                    }
                }
                sharedBuffer.set(skipBuffer);
            }

            // Read phase
            int bytesRead;
            if (length == 0) {
                bytesRead = 0;
            } else {
                long inputStreamLength = contentLength;
                // With a known length, the request is cut to what remains: contentLength 50 with
                // 40 already transferred limits a request of 100 bytes to 10, and once nothing
                // remains the method returns -1.
                if (inputStreamLength != -1) {
                    long remaining = inputStreamLength - bytesTransferred;
                    if (remaining == 0) {
                        return -1;
                    }
                    length = (int) Math.min(length, remaining);
                }
                bytesRead = inputStream.read(buffer, offset, length);
                // Reaching end of stream before a known length is used up is an error; with an
                // unknown length it is the normal end.
                if (bytesRead == -1) {
                    if (contentLength != -1) {
                        throw new EOFException();
                    }
                    return -1;
                }
                bytesTransferred += bytesRead;
                TransferListener<? super UrlConnectionDataSource> transferListener = listener;
                if (transferListener != null) {
                    transferListener.onBytesTransferred(this, bytesRead);
                }
            }

            return bytesRead;
        } catch (IOException e) {
            throw new CacheException(e, dataSpec);
        }
    }

    /**
     * An exception from disconnect is only logged, so the error paths that call this still throw
     * their own exception.
     */
    public final void closeConnection() {
        HttpURLConnection conn = connection;
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Exception e) {
                Log.e("DefaultHttpDataSource", "Unexpected error while disconnecting", e);
            }
            connection = null;
        }
    }
}
