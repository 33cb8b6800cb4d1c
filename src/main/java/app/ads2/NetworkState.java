package app.ads2;

/**
 * The device's network as read once: the operator, the active network's type (-1 none, -2 when
 * the app may not read it), the telephony network and phone types, whether the active network is
 * metered, and its detailed state's ordinal (-1 when unknown).
 */
public final class NetworkState {
    public final String networkOperator;
    public final int activeNetworkType;
    public final int networkType;
    public final int phoneType;
    public final boolean activeNetworkMetered;
    public final int detailedState;

    public NetworkState(String networkOperator, int activeNetworkType, int networkType, int phoneType, boolean activeNetworkMetered, int detailedState) {
        this.networkOperator = networkOperator;
        this.activeNetworkType = activeNetworkType;
        this.networkType = networkType;
        this.phoneType = phoneType;
        this.activeNetworkMetered = activeNetworkMetered;
        this.detailedState = detailedState;
    }
}
