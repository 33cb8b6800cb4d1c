package api;

/**
 * One step of a route: it looks only at the nodes it accepts, and returns the node to hand on,
 * or null to reject it.
 */
public interface Filter {
    Node apply(Node node);

    boolean accepts(Node node);
}
