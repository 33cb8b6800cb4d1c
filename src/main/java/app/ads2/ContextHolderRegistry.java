package app.ads2;

import java.util.Set;

/** The ContextHolder3 subscribers, each told on its own executor. */
public final class ContextHolderRegistry extends ListenerRegistry3<ContextHolder3> {
    public ContextHolderRegistry(Set<TaskWithExecutor<ContextHolder3>> subscribers) {
        super(subscribers);
    }
}
