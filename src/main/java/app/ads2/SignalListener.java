/*
 * Callbacks for ad closed, finished, paused and started, for an ad event with data and two
 * strings, and for signal readiness.
 */
package app.ads2;

public interface SignalListener {
    void onAdClosed();

    void onAdEvent(SignalDataHolder signalDataHolder, String str, String str2);

    void onAdFinished();

    void onAdPaused();

    void onAdStarted();

    void onSignalReady();
}
