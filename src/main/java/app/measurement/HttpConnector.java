/*
 * Reports whether the device has a connected network and opens HTTP connections with fixed client
 * settings. Both depend on the component's context, and the network check requires the component
 * to be initialized first.
 */
package app.measurement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpConnector extends InitializableComponent2 {
    
    public final SSLSocketFactory sslSocketFactory = null;
    
    public HttpConnector(BatchConfig batchConfig) {
        super(batchConfig);
    }
    
    public final boolean isNetworkConnected() {
        // Throws if the component is not initialized yet, so it must be set up before this call.
        checkInitialized();
        BatchConfig serviceManager = this.context;
        Context context = serviceManager.context;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        
        if (cm != null) {
            try {
                // A SecurityException here, for example when the network-state permission is
                // missing, leaves networkInfo null, so the method reports no connection instead of
                // failing.
                networkInfo = cm.getActiveNetworkInfo();
            } catch (SecurityException e) {
                // do nothing
            }
        }
        
        // A null ConnectivityManager, a null active network and a present but disconnected network
        // all give false.
        return (networkInfo != null) && networkInfo.isConnected();
    }
    
    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        
        // URLs whose scheme does not produce an HttpURLConnection, such as file URLs, go to the
        // IOException at the end.
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection mConnection = (HttpURLConnection) connection;
            SSLSocketFactory sslSocketFactory = this.sslSocketFactory;
            
            if ((sslSocketFactory != null) && (connection instanceof HttpsURLConnection)) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                
                httpsConnection.setSSLSocketFactory(sslSocketFactory);
            }
            
            mConnection.setDefaultUseCaches(false);
            // Connect waits up to 60 s and read up to 61 s. Redirects are not followed, so a 3xx
            // response goes back to the caller as is.
            mConnection.setConnectTimeout(60000);
            mConnection.setReadTimeout(61000);
            mConnection.setInstanceFollowRedirects(false);
            mConnection.setDoInput(true);
            
            return mConnection;
        }
        throw new IOException("Failed to obtain HTTP connection");
    }
    
    @Override
    public final boolean prepare() {
        return false;
    }
}
