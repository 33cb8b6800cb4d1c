/*
 * Forwards overlay lifecycle callbacks to four listener groups. Pause and hide go to the
 * ListenerSetProxy, load goes to the app-state broadcaster, start and stop go to the service set,
 * and error and destroy go to the listener bundle. Create, state change, trim and restart forward
 * nothing. Each callback reaches only one group, so the other groups never hear of that event.
 */
package app.ads2;

import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public final class OverlayCallback extends BaseCallback {

    public final ListenerSetProxy listener;
    public final AppStateListenerBroadcaster adStateHandler;
    public final ServiceSetCollection resultHolder;
    public final ListenerBundle errorHandler;

    /**
     * No event is forwarded for this callback.
     */
    @Override
    public final void onCreate(CertificateCallback certificateCallback) {
    }

    @Override
    public final void onStateChanged(CertificateCallback certificateCallback, int i) {
    }

    @Override
    public final void onPause(CertificateCallback certificateCallback) {
        listener.onOverlayError();
    }

    @Override
    public final void onTrim(CertificateCallback certificateCallback, int i) {
    }

    @Override
    public final void onStart(CertificateCallback certificateCallback) throws RemoteException {
        // Every registered SignalListener gets onAdClosed.
        resultHolder.notifyListeners(SignalListener::onAdClosed);
    }

    @Override
    public final void onError(CertificateCallback certificateCallback, AdResponseInfo info) {
        // The response info is wrapped in a ConsumerAdapter, so each error listener is handed the
        // same info.
        errorHandler.notifyListeners(new ConsumerAdapter(info));
    }

    @Override
    public final void onRestart(CertificateCallback callback) {
    }

    @Override
    public final void onLoad(CertificateCallback callback) {
        adStateHandler.notifyListeners(Continuable::onAdClicked);
    }

    @Override
    public final void onDestroy(CertificateCallback callback) {
        // Destroy only flushes the error bundle; no other group is told.
        errorHandler.flush();
    }

    @Override
    public final void onHide(CertificateCallback callback) {
        listener.onProgress(4);
    }

    @Override
    public final void onStop(CertificateCallback callback) {
        resultHolder.notifyListeners(SignalListener::onAdStarted);
    }

    public OverlayCallback(ListenerSetProxy listener, AppStateListenerBroadcaster adStateHandler, ServiceSetCollection resultHolder, ListenerBundle errorHandler) {
        this.listener = listener;
        this.adStateHandler = adStateHandler;
        this.resultHolder = resultHolder;
        this.errorHandler = errorHandler;
    }
}
