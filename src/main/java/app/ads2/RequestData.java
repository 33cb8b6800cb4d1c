package app.ads2;

/**
 * The track selections a player has handed to its renderers, one per renderer, null where a
 * renderer has none. A player that has selected nothing holds one with no entries.
 */
public final class RequestData {
    public final TrackSelectionRequest[] selections;

    public RequestData(TrackSelectionRequest... selections) {
        this.selections = selections;
    }
}
