package routing;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import api.Router;

/**
 * Keeps its routes in memory, by name; it can start with the routes given (null for none).
 */
public class DefaultRouteTable extends RouteTable {
    public final Map<String, Router> routes = new LinkedHashMap<>();

    public DefaultRouteTable(handlers.Handler handler, Collection<? extends Router> initial, String path) {
        super(path, handler);
        if (initial != null) {
            for (Router router : initial) {
                this.routes.put(router.getName(), router);
            }
        }
    }

    // Null when no route has that name.
    @Override
    public synchronized Router create(String name) throws api.RouteException {
        return this.routes.get(name);
    }

    // api.Request carries nothing a route could be found by, so no request kind is known here.
    @Override
    public Router resolve(api.Request request) throws api.ResolveException {
        throw new api.ResolveException("Request not supported by this route table: "
                + (request == null ? null : request.getClass().getName()));
    }

    @Override
    public synchronized boolean accepts(String name) throws api.RouteException {
        return this.routes.containsKey(name);
    }

    // A route of the same name is replaced.
    @Override
    public synchronized void attach(Router router) throws api.RouteException {
        if (router.getName() == null) {
            throw new api.RouteException("Route has no name");
        }
        this.routes.put(router.getName(), router);
    }
}
