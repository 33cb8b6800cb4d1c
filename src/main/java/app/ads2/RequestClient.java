/*
 * Blocking HTTP GET of one URL per send call, with redirects followed and caches skipped; success
 * means a 2xx final code, and any failure ends in a warning log.
 */
package app.ads2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.AppLogs;

/**
 * Pings tracking URLs with a GET under the ads client's user agent; only the response code is
 * read, and a failure is logged, never thrown.
 */
public final class RequestClient implements ReportClient {
    /**
     * Applied to both the connect and the read timeout, 60 seconds each.
     */
    public static final int TIMEOUT_MILLIS = 60000;

    public final String userAgent;

    public RequestClient(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final void send(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setInstanceFollowRedirects(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("User-Agent", this.userAgent);
            // Sends the request and reads only the status; with redirects followed, a 302 that
            // leads to a 200 counts as success.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                AppLogs.warn("Received non-success response code " + code + " from pinging URL: " + url);
            }
        } catch (IOException | RuntimeException e) {
            AppLogs.warn("Error while pinging URL: " + url + ". " + e.getMessage());
        } finally {
            // Null when parsing or opening failed, e.g. a malformed URL, which throws before the
            // assignment.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
