package api;

/**
 * A request that a route table resolves to a route.
 */
public interface Request {
}
