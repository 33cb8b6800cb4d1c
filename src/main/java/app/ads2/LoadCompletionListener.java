package app.ads2;

/** OverlayController's load callback: keeps the loaded ad's native components as its pending request. */
public final class LoadCompletionListener implements AdLoadCallback<AdCallbackBase> {
    public final OverlayController controller;

    public LoadCompletionListener(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(AdCallbackBase ad) {
        synchronized (this.controller) {
            this.controller.pendingRequest = ad.adComponents;
        }
    }
}
