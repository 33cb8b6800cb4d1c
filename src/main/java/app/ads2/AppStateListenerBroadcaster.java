/*
 * Registry of Continuable listeners that is itself a Continuable, so an ad click it receives is
 * relayed to its listeners through notifyListeners.
 */
package app.ads2;

import java.util.Set;

public final class AppStateListenerBroadcaster extends ListenerRegistry3<Continuable> implements Continuable {
    public AppStateListenerBroadcaster(Set<TaskWithExecutor<Continuable>> set) {
        super(set);
    }

    @Override
    public final void onAdClicked() {
        notifyListeners(Continuable::onAdClicked);
    }
}
