/*
 * Relays an ad click to all listeners held by the host's renderer, through notifyListeners.
 */
package app.ads2;

public final class ContinueForwarder implements Continuable {
    public final ActiveViewTracker2 host;

    public ContinueForwarder(ActiveViewTracker2 host) {
        this.host = host;
    }

    @Override
    public final void onAdClicked() {
        host.renderer.notifyListeners(Continuable::onAdClicked);
    }
}
