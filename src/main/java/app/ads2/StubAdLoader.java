package app.ads2;

import android.os.RemoteException;

import ads.display.ConfigManager;
import app.parse.AppLogs;

/**
 * The loader a StubCallback builds when no real one could be had: it loads nothing and tells the
 * builder's ad listener, on the main thread, that the load failed (code 1, the request cannot be served).
 */
public final class StubAdLoader extends AdLoaderStub {
    public final StubCallback builder;

    public StubAdLoader(StubCallback builder) {
        this.builder = builder;
    }

    @Override
    public final void sendRequest(LocationRecord request) throws RemoteException {
        AppLogs.warn("Ad loader could not be built; the request fails.");
        ConfigManager.handler.post(() -> {
            ResultCallback5 listener = this.builder.delegate;
            if (listener != null) {
                try {
                    listener.onProgress(1);
                } catch (RemoteException e) {
                    AppLogs.warn("Could not notify onAdFailedToLoad event.");
                }
            }
        });
    }

    /** Fails like a single request. */
    @Override
    public final void loadAds(LocationRecord request, int count) throws RemoteException {
        sendRequest(request);
    }

    /** No mediation adapter serves this loader. */
    @Override
    public final String getVersion() {
        return null;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final String getName() {
        return null;
    }
}
