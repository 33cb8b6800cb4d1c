/*
 * Opens an HTTP connection to the URL held in a NamedValue, following redirects itself, and
 * disconnects it on close. open replaces the timeout producers, stores the request and loops over
 * hops. Each hop opens a connection with a flag-derived timeout and records it through a
 * RequestTracker. The first response outside 3xx is returned, and redirects to http or https go
 * round again. The last opened connection stays in activeConnection so close can disconnect it.
 */
package app.ads2;

import ads.signals.AdsComponents;
import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HttpConnector implements Closeable  {
    public Producer<Integer> connectTimeoutProducer;
    public Producer<Integer> readTimeoutProducer;
    public HttpURLConnection activeConnection;
    public NamedValue namedValue;

    /**
     * Starts with the default timeout producers. open replaces both before using them.
     */
    public HttpConnector() {
        this.connectTimeoutProducer = ConnectTimeoutDefault.INSTANCE;
        this.readTimeoutProducer = ReadTimeoutDefault.INSTANCE;
        this.namedValue = null;
    }

    @Override
    public final void close() {
        // Does nothing if open never opened an HTTP connection.
        if (this.activeConnection != null) {
            this.activeConnection.disconnect();
        }

    }

    /**
     * Returns a connection whose status has already been read. The caller must still call close to
     * release it.
     */
    public final HttpURLConnection open(NamedValue namedRequestPart, int unused) throws IOException {
        this.connectTimeoutProducer = new IntegerConstantSupplier();
        this.readTimeoutProducer = new MinusOneSupplier();
        this.namedValue = namedRequestPart;
        int connectTimeout = this.connectTimeoutProducer.produce();
        int readTimeout = this.readTimeoutProducer.produce();
        if (this.namedValue == null) {
            throw null;
        }
        // Get the URL from the passed argument
        String urlString = this.namedValue.name;
        int density = app.parcel.PlayServicesCore.version;
        PackageDefaults adRegistry = AdsComponents.instance.adRegistry;
        Flag<Integer> flagPair = Flags2.displayMetrics;
        // Fetch the value for the given feature flag
        int timeoutMillis = FlagsHolder.instance.flags.get(flagPair).intValue();
        int redirects = 0;
        URL url = new URL(urlString);
        do {
            // The counter is incremented before the check, so at most 20 connections are opened. A
            // 20th redirect in a row leads to this throw on the next pass.
            if (++redirects > 20) {
                throw new IOException("Too many redirects (20)");
            }
            // Create a new network connection and set its timeouts
            URLConnection conn;
            conn = url.openConnection();
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            if (conn instanceof HttpURLConnection) {
                HttpURLConnection connection = (HttpURLConnection)conn;
                // The tracker is attached before the status is read and then records it, so every
                // hop is recorded, redirects included.
                RequestTracker networkTracker = new RequestTracker(null);
                networkTracker.attach(connection, null);
                connection.setInstanceFollowRedirects(false);
                int responseCode = connection.getResponseCode();
                networkTracker.record(connection, responseCode);
                // Any status outside 300-399, such as 200 or 404, is returned as is. Error
                // statuses are not thrown here.
                if (responseCode / 100 != 3) {
                    this.activeConnection = connection;
                    return connection;
                }
                // Get the header "Location" from the redirection
                this.activeConnection = connection;
                String redirectLocation = connection.getHeaderField("Location");
                if (redirectLocation == null) {
                    connection.disconnect();
                    throw new IOException("Missing Location header in redirect");
                }

                // now configure the new URL
                url = new URL(url, redirectLocation);
                String protocol = url.getProtocol();
                if (protocol == null) {
                    connection.disconnect();
                    throw new IOException("Protocol is null");
                }

                // Only http and https targets are followed. Any other scheme disconnects and
                // throws below.
                if (protocol.equals("http") || protocol.equals("https")) {
                    AdsApi.Preconditions.logDebug((redirectLocation.length() != 0) ? ("Redirecting to ".concat(redirectLocation)) :
                        (new String("Redirecting to ")));
                    connection.disconnect();
                    continue;
                }

                connection.disconnect();
                throw new IOException((protocol.length() != 0) ? "Unsupported scheme: ".concat(protocol) :
                    (new String("Unsupported scheme: ")));
            }


            // Reached when the connection is not an HttpURLConnection. Only the initial URL can
            // cause this, because redirect targets are limited to http and https.
            throw new IOException("Invalid protocol.");
        } while(true);
    }

}
