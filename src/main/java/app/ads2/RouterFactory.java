/*
 * Builds a new Router on each get, over whatever listener set the provider returns at that moment.
 */
package app.ads2;

import java.util.Set;

public final class RouterFactory implements Provider2<Router> {
    public final Provider3<Set<TaskWithExecutor<RouteListener>>> listeners;

    public RouterFactory(Provider3<Set<TaskWithExecutor<RouteListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final Router get() {
        return new Router(this.listeners.get());
    }
}
