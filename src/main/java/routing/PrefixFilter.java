/*
 * Filter that accepts only PathNode instances. It returns the node unchanged when its path starts
 * with prefix, which defaults to "/", and null otherwise.
 */
package routing;

public class PrefixFilter implements api.Filter {
    public String prefix = "/";

    @Override
    public api.Node apply(api.Node node) {
        if (node instanceof PathNode) {
            PathNode pathNode = (PathNode) node;
            if (pathNode.path.startsWith(this.prefix)) {
                return pathNode;
            }
        }
        return null;
    }

    @Override
    public boolean accepts(api.Node node) {
        return node instanceof PathNode;
    }
}
