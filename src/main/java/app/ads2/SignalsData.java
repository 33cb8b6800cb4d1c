package app.ads2;

/**
 * Told by SignalsBundleHolder each time new ad metadata has been added to its bundle.
 */
public interface SignalsData {
    void onSignalsDelivered();
}
