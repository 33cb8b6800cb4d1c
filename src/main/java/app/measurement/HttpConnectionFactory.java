/*
 * Opens HTTP connections with fixed settings: default caching off, a 60-second connect timeout and
 * a 61-second read timeout. Redirects are not followed and input is enabled. A URL whose
 * connection is not HTTP-based raises IOException. performInitialization returns false.
 */
package app.measurement;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpConnectionFactory
        extends InitializableComponent {
    public final SSLSocketFactory sslSocketFactory;

    @Override
    public final boolean performInitialization() {
        return false;
    }

    public HttpConnectionFactory(MeasurementManager measurementManager) {
        super(measurementManager);
        this.sslSocketFactory = null;
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        if (connection instanceof HttpURLConnection) {
            SSLSocketFactory socketFactory = this.sslSocketFactory;
            if (socketFactory != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
            }
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            // setDefaultUseCaches changes the shared default for URLConnections created later, not
            // just for this one.
            httpConnection.setDefaultUseCaches(false);
            MeasurementConfig connectSettings = this.manager.settings;
            // The timeouts are in milliseconds: 60000 gives 60 s to connect and 61000 gives 61 s
            // per read.
            httpConnection.setConnectTimeout(60000);
            MeasurementConfig readSettings = this.manager.settings;
            httpConnection.setReadTimeout(61000);
            // A 3xx response is returned to the caller as is instead of being followed.
            httpConnection.setInstanceFollowRedirects(false);
            httpConnection.setDoInput(true);
            return httpConnection;
        }
        // Reached for a URL whose connection is not HTTP-based, such as a file: URL.
        throw new IOException("Failed to obtain HTTP connection");
    }
}
