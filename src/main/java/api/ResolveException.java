package api;

/**
 * Failure to find the route for a request.
 */
public class ResolveException extends Exception {
    public ResolveException(String message) {
        super(message);
    }
}
