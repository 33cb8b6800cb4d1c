package app.ads2;

import android.view.View;

import ads.signals.ViewCallbacks;

public final class NativeAdActionHandler implements ViewCallbacks {
    public final SessionBase sessionBase;

    public NativeAdActionHandler(SessionBase sessionBase) {
        this.sessionBase = sessionBase;
    }

    @Override
    public final void onReady() {
        // Dispatches the session's once-only event first, then tells the response monitor's
        // listeners; sessionBase must be a ServiceGraph or the casts throw ClassCastException.
        this.sessionBase.getConfig().dispatchOnce();
        ((ServiceGraph) this.sessionBase).responseMonitor.get().onStateChanged();
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final void onError() {
        ((ServiceGraph) this.sessionBase).sinkProvider.get().notifyListeners(Continuable::onAdClicked);
    }
}
