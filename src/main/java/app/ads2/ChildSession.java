/*
 * Opens an HTTP or HTTPS stream for a DataSpec and follows redirects itself, then serves the body
 * through read and releases everything in close. open sends the request and works out
 * initialOffset and bytesRemaining from the spec and from the Content-Length and Content-Range
 * headers. It keeps the connection and input stream in fields that read and close use afterwards.
 * The expected order is open, then any number of reads, then close. The listener is told when the
 * stream opens and of each byte count read or skipped.
 */
package app.ads2;

import android.net.Uri;
import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class ChildSession implements DataSource {
    public final String userAgent;
    public final TransferListener<? super ChildSession> listener;
    public final RequestProperties requestProperties;
    /**
     * Built with this session as its argument and set on every HTTPS connection that open makes,
     * including each redirect hop.
     */
    public final SSLSocketFactory sslSocketFactory = new BufferedSocketFactory(this);
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public int maxRedirects;
    public HttpURLConnection connection;
    public InputStream inputStream;
    public boolean opened;
    /**
     * Counts bytes that read has discarded while catching up to initialOffset. open resets it to
     * zero.
     */
    public long bytesSkipped;
    public DataSpec dataSpec;
    public final Set<Socket> openSockets = new HashSet<>();
    /**
     * Matches a value such as "bytes 100-199/1000", capturing first byte, last byte and total.
     * Only groups 1 and 2 are used.
     */
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("^bytes (\\d+)-(\\d+)/(\\d+)$");
    /**
     * One 4096-byte skip buffer shared by all instances. read takes it with getAndSet(null), so
     * two concurrent readers never hold the same array, and puts it back once skipping finishes.
     */
    public static final AtomicReference<byte[]> recycledBuffer = new AtomicReference<>();
    /**
     * Bytes to discard from the start of the body. It is nonzero only when a request with a
     * nonzero position got a plain 200, so the body starts at byte 0.
     */
    public long initialOffset;
    /**
     * Total bytes read may return, or -1 when the length is unknown.
     */
    public long bytesRemaining;
    /**
     * Bytes returned to callers of read. Skipped bytes are not counted.
     */
    public long bytesRead;

    /**
     * A null or empty user agent is rejected. The timeouts are passed unchanged to every
     * connection that open makes.
     */
    public ChildSession(String userAgent, TransferListener<? super ChildSession> listener, int connectTimeoutMillis, int readTimeoutMillis, int maxRedirects) {
        if (TextUtils.isEmpty(userAgent)) {
            throw new IllegalArgumentException();
        } else {
            this.userAgent = userAgent;
            this.listener = listener;
            this.requestProperties = new RequestProperties();
            this.connectTimeoutMillis = connectTimeoutMillis;
            this.readTimeoutMillis = readTimeoutMillis;
            this.maxRedirects = maxRedirects;
        }
    }

    @Override
    public final Uri getUri() {
        // Null before open connects and after close. After redirects this is the final URL, not
        // dataSpec.uri.
        return this.connection == null ? null : Uri.parse(this.connection.getURL().toString());
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.connection == null ? null : this.connection.getHeaderFields();
    }

    @Override
    public final long open(DataSpec dataSpec) throws CacheException {
        // Kept so that read and close can attach the spec to any CacheException they throw.
        this.dataSpec = dataSpec;
        this.bytesRead = this.bytesSkipped = 0L;

        try {
            URL url = new URL(dataSpec.uri.toString());
            long position = dataSpec.position;
            long length = dataSpec.length;

            // Follow redirects manually, allowing only http and https targets
            int redirectCount = 0;
            // Each pass opens one connection. A status that is not a redirect ends the loop and
            // keeps that connection; a redirect resolves Location and goes round again.
            while (true) {
                int attempt = redirectCount + 1;
                // After 21 redirect responses in a row, the next pass throws here, and its message
                // reports attempt 22.
                if (redirectCount > 20) {
                    throw new NoRouteToHostException(new StringBuilder(31).append("Too many redirects: ").append(attempt).toString());
                }

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                if (urlConnection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) urlConnection).setSSLSocketFactory(this.sslSocketFactory);
                }

                urlConnection.setConnectTimeout(this.connectTimeoutMillis);
                urlConnection.setReadTimeout(this.readTimeoutMillis);
                for (Map.Entry<String, String> requestParameter : this.requestProperties.getSnapshot().entrySet()) {
                    urlConnection.setRequestProperty(requestParameter.getKey(), requestParameter.getValue());
                }

                // The Range header is sent only for a nonzero start or a known length. Position
                // 100 with length 50 gives "bytes=100-149"; position 100 with length -1 gives the
                // open-ended "bytes=100-".
                if (position != 0L || length != -1L) {
                    String rangeHeader = new StringBuilder(27).append("bytes=").append(position).append("-").toString();
                    if (length != -1L) {
                        String rangeStart = String.valueOf(rangeHeader);
                        long rangeEnd = position + length - 1L;
                        rangeHeader = (new StringBuilder(rangeStart.length() + 20)).append(rangeStart).append(rangeEnd).toString();
                    }

                    urlConnection.setRequestProperty("Range", rangeHeader);
                }

                // Set after the caller's request properties, so these values replace any
                // same-named entries from requestProperties.
                urlConnection.setRequestProperty("User-Agent", this.userAgent);
                // Asks for an unencoded body, so the length headers read below describe the bytes
                // that read actually receives.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                // Redirects are left to this loop so each hop gets the same headers, timeouts and
                // protocol check.
                urlConnection.setInstanceFollowRedirects(false);
                urlConnection.setDoOutput(false);
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();
                // Any status other than 300, 301, 302, 303, 307 or 308 ends the loop, including
                // 304 and error codes. That status is judged after the loop.
                if (responseCode != 300 && responseCode != 301 && responseCode != 302 && responseCode != 303 && responseCode != 307 && responseCode != 308) {
                    this.connection = urlConnection;
                    break;
                }

                String headerLocation = urlConnection.getHeaderField("Location");
                // The redirecting connection is released before the next one opens, so at most one
                // is held at a time.
                urlConnection.disconnect();
                if (headerLocation == null) {
                    throw new ProtocolException("Null location redirect");
                }

                // Location is resolved against the current URL, so a relative path such as "/next"
                // works.
                url = new URL(url, headerLocation);
                String protocol = url.getProtocol();
                if (!"https".equals(protocol) && !"http".equals(protocol)) {
                    String protocolName = String.valueOf(protocol);
                    throw new ProtocolException(protocolName.length() != 0 ? "Unsupported protocol redirect: ".concat(protocolName) : new String("Unsupported protocol redirect: "));
                }

                redirectCount = attempt;
            }
        } catch (IOException e) {
            // Any IOException while connecting or redirecting is reported against the original
            // URI, not the redirect target.
            String uriString = String.valueOf(dataSpec.uri.toString());
            throw new CacheException(uriString.length() != 0 ? "Unable to connect to ".concat(uriString) : new String("Unable to connect to "), e, dataSpec);
        }

        int responseCode;
        try {
            responseCode = this.connection.getResponseCode();
        } catch (IOException e) {
            // If reading the status fails, the connection is released before the exception is
            // rethrown.
            this.disconnect();
            String uriString = String.valueOf(dataSpec.uri.toString());
            throw new CacheException(uriString.length() != 0 ? "Unable to connect to ".concat(uriString) : new String("Unable to connect to "), e, dataSpec);
        }

        // Only a 2xx status yields an open stream. Every other status falls through to
        // ResponseCodeException.
        if (responseCode >= 200 && responseCode <= 299) {
            // Position 500 answered with 200 means the server ignored the range, so read must skip
            // 500 bytes. A 206 answer already starts at byte 500, so the offset is 0.
            this.initialOffset = responseCode == 200 && dataSpec.position != 0L ? dataSpec.position : 0L;
            // A length given in the spec is used as is; the headers are not consulted.
            if (dataSpec.length != -1L) {
                this.bytesRemaining = dataSpec.length;
            } else {
                HttpURLConnection activeConnection = this.connection;
                String contentLength = activeConnection.getHeaderField("Content-Length");
                long length;
                // A missing Content-Length leaves the length unknown (-1). An unparsable one is
                // logged and also treated as unknown.
                if (!TextUtils.isEmpty(contentLength)) {
                    try {
                        length = Long.parseLong(contentLength);
                    } catch (NumberFormatException e) {
                        int capacity = String.valueOf(contentLength).length();
                        AdsApi.Preconditions.logError((new StringBuilder(capacity + 28)).append("Unexpected Content-Length [").append(contentLength).append("]").toString());
                        length = -1L;
                    }
                } else {
                    length = -1L;
                }

                String contentRange = activeConnection.getHeaderField("Content-Range");
                if (!TextUtils.isEmpty(contentRange)) {
                    Matcher matcher = CONTENT_RANGE_PATTERN.matcher(contentRange);
                    // The range length is last - first + 1, so "bytes 100-199/1000" gives 100. It
                    // replaces an unknown Content-Length. If both are known and differ, the larger
                    // is kept with a warning. Numbers too long for a long are logged and ignored.
                    if (matcher.find()) {
                        try {
                            long rangeLength = Long.parseLong(matcher.group(2)) - Long.parseLong(matcher.group(1)) + 1L;
                            if (length < 0L) {
                                length = rangeLength;
                            } else if (length != rangeLength) {
                                int capacity = String.valueOf(contentLength).length() + 26 + String.valueOf(contentRange).length();
                                AdsApi.Preconditions.logWarning((new StringBuilder(capacity)).append("Inconsistent headers [").append(contentLength).append("] [").append(contentRange).append("]").toString());
                                length = Math.max(length, rangeLength);
                            }
                        } catch (NumberFormatException e) {
                            int capacity = String.valueOf(contentRange).length();
                            AdsApi.Preconditions.logError((new StringBuilder(capacity + 27)).append("Unexpected Content-Range [").append(contentRange).append("]").toString());
                        }
                    }
                }

                // A 200 with Content-Length 1000 for a request at position 300 leaves 700 bytes to
                // return after skipping. An unknown length stays -1.
                this.bytesRemaining = length != -1L ? length - this.initialOffset : -1L;
            }

            try {
                this.inputStream = this.connection.getInputStream();
            } catch (IOException e) {
                // The connection is released before the failure is rethrown, so a failed open
                // holds nothing.
                this.disconnect();
                throw new CacheException(e, dataSpec);
            }

            // opened is set only once the stream exists, and only then is the listener told of the
            // open.
            this.opened = true;
            if (this.listener != null) {
                ((ExoPlayerAdapter) this.listener).handleMetadata(this, dataSpec);
            }

            // Returns -1 when the length is unknown.
            return this.bytesRemaining;
        }

        // The headers are captured first because disconnect clears the connection field.
        Map<String, List<String>> headerFields = this.connection.getHeaderFields();
        this.disconnect();
        ResponseCodeException exception = new ResponseCodeException(responseCode, headerFields, dataSpec);
        // A 416 (range not satisfiable) gets a DownloadException cause, which sets it apart from
        // other status failures.
        if (responseCode == 416) {
            exception.initCause(new DownloadException());
        }

        throw exception;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws CacheException {
        try {
            // Skipping runs only while bytesSkipped lags initialOffset, so in practice it happens
            // on the first read after a 200 to a ranged request.
            if (this.bytesSkipped != this.initialOffset) {
                byte[] skipBuffer = recycledBuffer.getAndSet(null);
                if (skipBuffer == null) {
                    skipBuffer = new byte[4096];
                }

                // Discard bytes up to the initial offset before returning data
                while (this.bytesSkipped != this.initialOffset) {
                    // Each pass reads at most 4096 bytes. An offset of 10000 takes at least three
                    // passes, for example 4096, 4096 and 1808.
                    int mBytesRemaining = (int) Math.min(this.initialOffset - this.bytesSkipped, (long) skipBuffer.length);
                    int mBytesRead = this.inputStream.read(skipBuffer, 0, mBytesRemaining);
                    // Interruption is checked after each blocking read and turned into
                    // InterruptedIOException.
                    if (Thread.interrupted()) {
                        throw new InterruptedIOException();
                    }

                    // Reaching the end before the offset means the body is shorter than the bytes
                    // that had to be skipped.
                    if (mBytesRead == -1) {
                        throw new EOFException();
                    }

                    this.bytesSkipped += (long) mBytesRead;
                    // Skipped bytes are still reported to the listener as transferred.
                    if (this.listener != null) {
                        ((ExoPlayerAdapter) this.listener).addBytesRead(mBytesRead);
                    }
                }

                // The buffer is returned only after skipping succeeds. If an exception is thrown,
                // a later call allocates a new one.
                recycledBuffer.set(skipBuffer);
            }

            // A zero-length request returns 0 without touching the stream, even at the end of the
            // data.
            if (readLength == 0) {
                return 0;
            } else {
                if (this.bytesRemaining != -1L) {
                    long remaining = this.bytesRemaining - this.bytesRead;
                    // Once a known length has been fully delivered, -1 is returned without reading
                    // the stream.
                    if (remaining == 0L) {
                        return -1;
                    }

                    // Caps the read so it never goes past bytesRemaining. Asking for 8192 bytes
                    // with 100 left reads at most 100.
                    readLength = (int) Math.min((long) readLength, remaining);
                }

                int bytesReadNow = this.inputStream.read(buffer, offset, readLength);
                // With a known length, an early end of stream is an EOFException. With an unknown
                // length it is the normal end.
                if (bytesReadNow == -1) {
                    if (this.bytesRemaining != -1L) {
                        throw new EOFException();
                    } else {
                        return -1;
                    }
                } else {
                    this.bytesRead += (long) bytesReadNow;
                    if (this.listener != null) {
                        ((ExoPlayerAdapter) this.listener).addBytesRead(bytesReadNow);
                    }

                    return bytesReadNow;
                }
            }
        } catch (IOException e) {
            // Every IOException, including EOF and interruption, is wrapped with the current
            // dataSpec.
            throw new CacheException(e, this.dataSpec);
        }
    }

    @Override
    public final void close() throws CacheException {
        try {
            // If open never reached the stream, only the cleanup in finally runs.
            if (this.inputStream != null) {
                HttpURLConnection activeConnection = this.connection;
                long bytesRemaining = this.bytesRemaining;
                // Known bytes still unread, or -1 when the length is unknown.
                long bytesLeft = bytesRemaining - this.bytesRead;
                if (bytesRemaining == -1L) {
                    bytesLeft = bytesRemaining;
                }

                InputStream fixedLengthInputStream;
                // On these platform versions the okhttp stream is told its input ended before closing
                if (Util.SDK_INT == 19 || Util.SDK_INT == 20) {
                    // On SDK 19 and 20 only, this applies to the two okhttp stream classes named
                    // below. It happens when the length is unknown and another byte can still be
                    // read, or when more than 2048 known bytes are unread. The superclass's
                    // private unexpectedEndOfInput is then invoked by reflection, and any failure
                    // here is swallowed.
                    try {
                        fixedLengthInputStream = activeConnection.getInputStream();
                        String className;
                        if (bytesLeft == -1L) {
                            // This probe consumes one byte from the stream.
                            if (fixedLengthInputStream.read() != -1) {
                                className = fixedLengthInputStream.getClass().getName();
                                if ("com.android.okhttp.internal.http.HttpTransport$ChunkedInputStream".equals(className) || "com.android.okhttp.internal.http.HttpTransport$FixedLengthInputStream".equals(className)) {
                                    Class<?> superclass = fixedLengthInputStream.getClass().getSuperclass();
                                    Method unexpectedEndOfInputMethod1 = superclass.getDeclaredMethod("unexpectedEndOfInput");
                                    unexpectedEndOfInputMethod1.setAccessible(true);
                                    unexpectedEndOfInputMethod1.invoke(fixedLengthInputStream);
                                }
                            }
                        } else if (bytesLeft > 2048L) {
                            className = fixedLengthInputStream.getClass().getName();
                            if ("com.android.okhttp.internal.http.HttpTransport$ChunkedInputStream".equals(className) || "com.android.okhttp.internal.http.HttpTransport$FixedLengthInputStream".equals(className)) {
                                Class<?> streamSuperclass = fixedLengthInputStream.getClass().getSuperclass();
                                Method unexpectedEndOfInputMethod2 = streamSuperclass.getDeclaredMethod("unexpectedEndOfInput");
                                unexpectedEndOfInputMethod2.setAccessible(true);
                                unexpectedEndOfInputMethod2.invoke(fixedLengthInputStream);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                try {
                    // A failure to close is rethrown as CacheException, but the finally block
                    // still runs.
                    this.inputStream.close();
                } catch (IOException e) {
                    throw new CacheException(e, this.dataSpec);
                }
            }
        } finally {
            // Runs whether or not closing succeeded, so the connection and tracked sockets are
            // always released and the fields are ready for a new open.
            this.inputStream = null;
            this.disconnect();
            if (this.opened) {
                this.opened = false;
            }

            this.openSockets.clear();
        }
    }

    /**
     * Does nothing when no connection is held. Errors from disconnecting are logged, not thrown,
     * and the field is cleared either way.
     */
    public final void disconnect() {
        if (this.connection != null) {
            try {
                this.connection.disconnect();
            } catch (Exception e) {
                AdsApi.Preconditions.logException("Unexpected error while disconnecting", e);
            }

            this.connection = null;
        }

    }

}
