package routing;

/**
 * Node carrying a path string, which is "/" unless a prefix is given.
 */
public class PathNode implements api.Node {
    public String path = "/";

    public PathNode() {

    }

    public PathNode(String prefix) {
        this.path = prefix;
    }
}
