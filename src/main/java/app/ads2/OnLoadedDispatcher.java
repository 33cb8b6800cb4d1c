package app.ads2;

import java.util.Set;

/**
 * Registry that is itself an AdListener and forwards each dispatchUpdate call to its registered
 * AdListeners through notifyListeners.
 */
public final class OnLoadedDispatcher extends ListenerRegistry3<AdListener> implements AdListener {
    public OnLoadedDispatcher(Set<TaskWithExecutor<AdListener>> set) {
        super(set);
    }

    @Override
    public final void dispatchUpdate() {
        notifyListeners(AdListener::dispatchUpdate);
    }
}
