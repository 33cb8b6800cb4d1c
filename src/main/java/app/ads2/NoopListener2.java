/*
 * SignalListener whose six callbacks all do nothing. It can be registered wherever a listener is
 * required without reacting to any signal or ad lifecycle event.
 */
package app.ads2;

public final class NoopListener2 implements SignalListener {
    @Override
    public final void onSignalReady() {
    }

    @Override
    public final void onAdStarted() {
    }

    @Override
    public final void onAdFinished() {
    }

    @Override
    public final void onAdPaused() {
    }

    @Override
    public final void onAdEvent(SignalDataHolder signalDataHolder, String first, String second) {
    }

    @Override
    public final void onAdClosed() {
    }
}
