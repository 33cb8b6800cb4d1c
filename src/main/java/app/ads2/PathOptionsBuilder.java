/*
 * Builds PathOptions messages, starting each builder from PathOptions.DEFAULT_INSTANCE.
 */
package app.ads2;

public final class PathOptionsBuilder extends MessageBuilderBase<PathOptions, PathOptionsBuilder> implements ResponseSource {
    public PathOptionsBuilder(EmptyMarker3 marker) {
        super(PathOptions.DEFAULT_INSTANCE);
    }
}
