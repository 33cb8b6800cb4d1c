/*
 * Relays each onResult2 error to the registered ResultListener set by wrapping it in an
 * AdErrorNotifier and passing that to notifyListeners.
 */
package app.ads2;

import java.util.Set;

public final class AdEventDispatcher extends ListenerRegistry3<ResultListener> implements ResultListener {
    public AdEventDispatcher(Set<TaskWithExecutor<ResultListener>> set) {
        super(set);
    }

    @Override
    public final void onResult2(AdError2 adError2) {
        this.notifyListeners(new AdErrorNotifier(adError2));
    }
}
