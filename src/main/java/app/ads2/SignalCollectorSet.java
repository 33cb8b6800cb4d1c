package app.ads2;

import java.util.Set;

/**
 * Registry of SignalCollector entries built from the given set.
 */
public final class SignalCollectorSet extends ListenerRegistry3<SignalCollector> {
    public SignalCollectorSet(Set<TaskWithExecutor<SignalCollector>> set) {
        super(set);
    }
}
