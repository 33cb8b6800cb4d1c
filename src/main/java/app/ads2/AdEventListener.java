/*
 * Callbacks for an ad's close, load, open with a URL, errors and named events.
 */
package app.ads2;

public interface AdEventListener {
    void onAdClosed();

    void onAdLoaded();

    void onAdOpened(String url);

    void onError(String message);

    void onEvent(String event, String data);
}
