package app.ads2;

import java.util.Set;

/** The parent's request bindings that each ad's session is given: its request handler and request observers. */
public final class RequestModule {
    public final RequestHandler sessionTracker;
    public final Set<TaskWithExecutor<LifecycleListener>> requestObservers;

    public RequestModule(RequestHandler sessionTracker, Set<TaskWithExecutor<LifecycleListener>> requestObservers) {
        this.sessionTracker = sessionTracker;
        this.requestObservers = requestObservers;
    }
}
