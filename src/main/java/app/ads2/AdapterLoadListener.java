/*
 * Forwards the banner's resume, pause and destroy to the adapter's remote object and ignores the
 * given Context. A RemoteException is logged and swallowed, so the host's lifecycle goes on; any
 * other exception is not caught here and reaches the caller.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

/** Hands the banner's lifecycle (resume, pause, destroy) on to its mediation adapter. */
public final class AdapterLoadListener implements LifecycleHandler {
    public final AdapterDelegate adapter;

    public AdapterLoadListener(AdapterDelegate adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResume(Context context) {
        try {
            this.adapter.remote.resume();
        } catch (RemoteException e) {
            // Logging instead of rethrowing keeps an adapter that cannot be reached from breaking
            // the host's resume.
            Logger2.error("Cannot resume the adapter.", e);
        }
    }

    @Override
    public final void onDestroy(Context context) {
        try {
            this.adapter.remote.destroy();
        } catch (RemoteException e) {
            Logger2.error("Cannot destroy the adapter.", e);
        }
    }

    @Override
    public final void onPause(Context context) {
        try {
            this.adapter.remote.pause();
        } catch (RemoteException e) {
            Logger2.error("Cannot pause the adapter.", e);
        }
    }
}
