package app.ads2;

import android.os.RemoteException;
import android.util.Pair;

/** Hands one app event that was held back while the ad was paused to the app event listener. */
public final class QueuedAppEventNotifier implements ThrowingConsumer<AppEventListener> {
    public final Pair<String, String> event;

    public QueuedAppEventNotifier(Pair<String, String> event) {
        this.event = event;
    }

    @Override
    public final void accept(AppEventListener listener) throws RemoteException {
        listener.onAppEvent(this.event.first, this.event.second);
    }
}
