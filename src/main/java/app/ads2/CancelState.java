package app.ads2;

import java.util.Set;

/** The cancel listeners of an ad session, each with the executor it is told on. */
public final class CancelState extends ListenerRegistry3<CancelListener> {
    public CancelState(Set<TaskWithExecutor<CancelListener>> listeners) {
        super(listeners);
    }
}
