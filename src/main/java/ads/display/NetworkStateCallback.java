/*
 * onAvailable sets ConfigManager.networkAvailable to true and onLost sets it to false. Each write
 * holds the ConfigManager class monitor.
 */
package ads.display;

import android.net.ConnectivityManager;
import android.net.Network;

// Keeps the network availability flag of ConfigManager up to date.
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    @Override
    public final void onAvailable(Network network) {
        synchronized (ConfigManager.class) {
            ConfigManager.networkAvailable = true;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (ConfigManager.class) {
            ConfigManager.networkAvailable = false;
        }
    }
}
