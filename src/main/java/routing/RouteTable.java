/*
 * Abstract base that binds a fixed path to a handler. Subclasses decide how routers are created by
 * name, resolved for a request, checked by name and attached. matches compares its argument to
 * path by exact string equality.
 */
package routing;

import api.Router;

public abstract class RouteTable {
    public final handlers.Handler handler;
    public final String path;

    public RouteTable(String path, handlers.Handler handler) {
        this.path = path;
        this.handler = handler;
    }

    public boolean matches(String other) throws api.RouteException {
        return this.path.equals(other);
    }

    public abstract Router create(String name) throws api.RouteException;

    public abstract Router resolve(api.Request request) throws api.ResolveException;

    public abstract boolean accepts(String name) throws api.RouteException;

    public abstract void attach(Router router) throws api.RouteException;
}
