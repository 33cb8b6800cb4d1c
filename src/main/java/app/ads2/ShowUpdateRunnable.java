package app.ads2;

import android.os.RemoteException;

import app.parse.FunctionArgs;

/**
 * Tells the no-op ad view's listener that the ad failed to load (code 1, the request cannot be
 * served without an up-to-date Google Play services).
 */
public final class ShowUpdateRunnable implements Runnable {
    public final NoopAdView view;

    public ShowUpdateRunnable(NoopAdView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ResultCallback5 listener = this.view.controller;
        if (listener != null) {
            try {
                listener.onProgress(1);
            } catch (RemoteException e) {
                FunctionArgs.warn("Could not notify onAdFailedToLoad event.");
            }
        }
    }
}
