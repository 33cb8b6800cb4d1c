/*
 * Reads a snapshot of telephony and connectivity state each time it is called and returns it as a
 * NetworkState. Telephony values are always read; connectivity values need ACCESS_NETWORK_STATE,
 * and without that permission fixed marker values are returned in their place.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.concurrent.Callable;

import ads.signals.AdsComponents;
import app.parse.AppLogs;
import ads.display.ConfigManager;

public final class NetworkInfoCallable implements Callable {
    public final ContextualFactory telephonyHolder;

    public NetworkInfoCallable(ContextualFactory contextualFactory) {
        this.telephonyHolder = contextualFactory;
    }

    @Override
    public final Object call() {
        ContextualFactory contextualFactory = this.telephonyHolder;
        Context context = contextualFactory.context;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String networkOperator = telephonyManager.getNetworkOperator();
        int networkType;
        // On recent platforms the DISABLE_NETWORK_TYPE flag can force the network type to 0
        // without querying it; on older platforms the type is always queried.
        if (AppLogs.isRecentPlatform()) {
            Flag<Boolean> disableFlag = Flags2.DISABLE_NETWORK_TYPE;
            if (FlagsHolder.instance.flags.get(disableFlag).booleanValue()) {
                networkType = 0;
            } else {
                networkType = telephonyManager.getNetworkType();
            }
        } else {
            networkType = telephonyManager.getNetworkType();
        }
        int phoneType = telephonyManager.getPhoneType();
        ConfigManager configManager = AdsComponents.instance.dataStore;
        boolean hasPermission = ConfigManager.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        // Marker values: type is -2 without the permission and -1 when the permission is held but
        // no network is active; detailedState stays -1 in both cases and is otherwise the ordinal
        // of the network's DetailedState.
        int detailedState = -1;
        boolean activeNetworkMetered;
        int type;
        if (hasPermission) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                type = activeNetworkInfo.getType();
                detailedState = activeNetworkInfo.getDetailedState().ordinal();
            } else {
                type = -1;
            }
            // Metered status is read even when no network is active; without the permission it is
            // reported as false.
            activeNetworkMetered = connectivityManager.isActiveNetworkMetered();
        } else {
            type = -2;
            activeNetworkMetered = false;
            detailedState = -1;
        }
        return new NetworkState(networkOperator, type, networkType, phoneType, activeNetworkMetered, detailedState);
    }
}
