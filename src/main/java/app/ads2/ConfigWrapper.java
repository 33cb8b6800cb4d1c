package app.ads2;

import ads.overlay.OverlayCallbacks;

public final class ConfigWrapper implements OverlayCallbacks {
    /**
     * Kept as given, with no copy or null check.
     */
    public final ServiceSetCollection config;
    public ConfigWrapper(ServiceSetCollection config){
        this.config = config;
    }

    // The overlay showing and hiding are the ad starting and closing for the signal listeners;
    // they have no counterpart for the other overlay events.
    @Override
    public final void onOverlayShown() {
        this.config.notifyListeners(SignalListener::onAdStarted);
    }

    @Override
    public final void onOverlayHidden() {
        this.config.notifyListeners(SignalListener::onAdClosed);
    }

    @Override
    public final void onOverlayReady() {
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onOverlayError() {
    }
}
