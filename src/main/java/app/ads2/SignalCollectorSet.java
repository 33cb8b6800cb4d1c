package app.ads2;

import java.util.Set;

/**
 * Registry of SignalStateListener entries built from the given set.
 */
public final class SignalCollectorSet extends ListenerRegistry3<SignalStateListener> {
    public SignalCollectorSet(Set<TaskWithExecutor<SignalStateListener>> set) {
        super(set);
    }
}
