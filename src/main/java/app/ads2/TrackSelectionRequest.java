package app.ads2;

/**
 * One selection handed to a media period: a track group of its TrackGroupSet and the indexes of
 * the tracks chosen in it.
 */
public final class TrackSelectionRequest {
    public final Object group;
    public final int[] tracks;

    public TrackSelectionRequest(Object group, int... tracks) {
        this.group = group;
        this.tracks = tracks;
    }
}
