package app.ads2;

import java.util.Set;

/**
 * The request module of a component: the request handler and the lifecycle listeners that a
 * session's request context is given (ServiceGraph.createSession).
 */
public final class RequestModule {
    public final RequestHandler requestConfig;
    public final Set<TaskWithExecutor<LifecycleListener>> requestListeners;

    public RequestModule(RequestHandler requestConfig, Set<TaskWithExecutor<LifecycleListener>> requestListeners) {
        this.requestConfig = requestConfig;
        this.requestListeners = requestListeners;
    }
}
