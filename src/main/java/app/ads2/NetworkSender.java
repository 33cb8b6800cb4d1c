package app.ads2;

import java.util.Set;

/** Hands an ad's app events (a name and its data) to each app event listener on its executor. */
public final class NetworkSender extends ListenerRegistry3<StringPairListener> {
    public NetworkSender(Set<TaskWithExecutor<StringPairListener>> listeners) {
        super(listeners);
    }

    public final void sendAppEvent(String name, String data) {
        notifyListeners(listener -> listener.onCustomEvent(name, data));
    }
}
