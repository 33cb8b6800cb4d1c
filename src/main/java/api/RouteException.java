package api;

/**
 * Failure to match, create or attach a route.
 */
public class RouteException extends Exception {
    public RouteException(String message) {
        super(message);
    }
}
