/*
 * Dismiss listener that, when an overlay is dismissed, tells every visibility listener of the
 * owning tracker that the ad closed.
 */
package app.ads2;

import ads.overlay.OverlayDismissListener;

public final class DispatchTask implements OverlayDismissListener {
    public final ActiveViewTracker2 owner;

    public DispatchTask(ActiveViewTracker2 vVar) {
        this.owner = vVar;
    }

    @Override // ads.overlay.OverlayDismissListener
    public final void onDismissed() {
        this.owner.visibility.notifyListeners(SignalListener::onAdClosed);
    }
}
