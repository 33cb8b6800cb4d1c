package app.ads2;

import java.util.Set;

import ads.overlay.OverlayCallbacks;

/**
 * The ad overlay's listeners: each overlay event is passed on to all of them, each on its own
 * executor.
 */
public final class ListenerSetProxy extends ListenerRegistry3<OverlayCallbacks> implements OverlayCallbacks {
    public ListenerSetProxy(Set<TaskWithExecutor<OverlayCallbacks>> listeners) {
        super(listeners);
    }

    @Override
    public final void onOverlayShown() {
        notifyListeners(OverlayCallbacks::onOverlayShown);
    }

    @Override
    public final void onOverlayHidden() {
        notifyListeners(OverlayCallbacks::onOverlayHidden);
    }

    @Override
    public final void onOverlayReady() {
        notifyListeners(OverlayCallbacks::onOverlayReady);
    }

    @Override
    public final void onProgress(int progress) {
        notifyListeners(listener -> listener.onProgress(progress));
    }

    @Override
    public final void onOverlayError() {
        notifyListeners(OverlayCallbacks::onOverlayError);
    }
}
