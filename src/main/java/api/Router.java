package api;

/**
 * A named route that passes a node through its filters; null means the route does not take it.
 */
public interface Router {
    String getName();

    String getPattern();

    String getSummary();

    int getPriority();

    boolean isEnabled();

    Node apply(Node node);
}
