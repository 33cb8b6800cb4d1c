package app.ads2;

import org.json.JSONObject;

/** Sends one active-view update to an observing ad web view, on the thread that runs it. */
public final class ObserverNotifier implements Runnable {
    public final AdWebView2 observer;
    public final JSONObject payload;

    public ObserverNotifier(AdWebView2 observer, JSONObject payload) {
        this.observer = observer;
        this.payload = payload;
    }

    @Override
    public final void run() {
        this.observer.sendEvent("AFMA_updateActiveView", this.payload);
    }
}
