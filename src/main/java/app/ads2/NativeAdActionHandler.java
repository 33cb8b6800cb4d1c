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
        // Closes the session first, then the limit object; sessionBase must be a ServiceGraph or
        // the casts throw ClassCastException.
        this.sessionBase.getSession().close();
        ((ServiceGraph) this.sessionBase).limitProvider.get().close();
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final void onError() {
        ((ServiceGraph) this.sessionBase).sinkProvider.get().notifyListeners(Continuable::onAdClicked);
    }
}
