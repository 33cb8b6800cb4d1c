/*
 * Builder of Placement messages, handing the base builder Placement's shared default instance.
 */
package app.ads2;

/**
 * Builder for {@link Placement}
 */
public final class PlacementBuilder extends MessageBuilderBase<Placement, PlacementBuilder> implements ResponseSource {
    public PlacementBuilder(EmptyMarker3 marker) {
        super(Placement.DEFAULT_INSTANCE);
    }
}
