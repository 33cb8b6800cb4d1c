package app.ads2;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import logging.DebugLog;

/**
 * Logs an ad request's HTTP traffic (the request's method, URL and headers, then the response's
 * code and headers) while verbose ad logging is on; with it off nothing is read or written.
 */
public final class RequestTracker {
    public final String tag;

    public RequestTracker(String tag) {
        this.tag = tag;
    }

    public static boolean isSupported() {
        return DebugLog.isLoggable();
    }

    /** Call before the connection is made: the request headers can no longer be read after. */
    public final void attach(HttpURLConnection connection, byte[] body) {
        if (!isSupported()) {
            return;
        }
        log("Http Request: " + connection.getRequestMethod() + " " + connection.getURL());
        logHeaders(connection.getRequestProperties());
        if (body != null) {
            log("Http Request body: " + body.length + " bytes");
        }
    }

    public final void record(HttpURLConnection connection, int statusCode) {
        if (!isSupported()) {
            return;
        }
        log("Http Response: " + statusCode + " " + connection.getURL());
        logHeaders(connection.getHeaderFields());
    }

    public final void logHeaders(Map<String, List<String>> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() != null) {
                log("  " + header.getKey() + ": " + header.getValue());
            }
        }
    }

    public final void log(String line) {
        DebugLog.log(this.tag == null ? line : this.tag + ": " + line);
    }
}
