package app.ads2;

import java.util.Set;

/** The load listeners of an ad, each with the executor it is told on. */
public final class LoadDispatcher extends ListenerRegistry3<LoadListener> {
    public LoadDispatcher(Set<TaskWithExecutor<LoadListener>> listeners) {
        super(listeners);
    }
}
