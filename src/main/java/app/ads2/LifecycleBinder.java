package app.ads2;

import java.util.Set;

/** The lifecycle listeners of an ad, each with the executor it is told on. */
public final class LifecycleBinder extends ListenerRegistry3<LifecycleListener> {
    public LifecycleBinder(Set<TaskWithExecutor<LifecycleListener>> listeners) {
        super(listeners);
    }
}
