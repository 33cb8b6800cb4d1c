package app.ads2;

import java.util.Set;

/**
 * Registry of resource lifecycle listeners, built from the given task and executor pairs.
 */
public final class EventSetProvider extends ListenerRegistry3<ResourceLifecycle> {
    public EventSetProvider(Set<TaskWithExecutor<ResourceLifecycle>> set) {
        super(set);
    }
}
