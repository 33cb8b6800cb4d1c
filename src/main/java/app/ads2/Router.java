package app.ads2;

import java.util.Set;

/** The route listeners of an ad's session, each told on its own executor. */
public final class Router extends ListenerRegistry3<RouteListener> {
    public Router(Set<TaskWithExecutor<RouteListener>> listeners) {
        super(listeners);
    }
}
