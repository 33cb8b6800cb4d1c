package app.ads2;

import java.util.Set;

/** A session's listeners, each registered with the executor it runs on. */
public final class SessionListeners extends ListenerRegistry3<SessionListener> {
    public SessionListeners(Set<TaskWithExecutor<SessionListener>> listeners) {
        super(listeners);
    }
}
