package api;

/**
 * What a route's filters look at and hand on, such as a path or a scored candidate.
 */
public interface Node {
}
