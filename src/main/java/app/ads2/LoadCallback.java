/*
 * Callback pair for a loaded ad response and for a load error.
 */
package app.ads2;

public interface LoadCallback {
    void loadAd(ParcelableAdInfo parcelableAdResponseData);

    void notifyError(ConfigPair uri);
}
