package app.ads2;

/** The tracks a player selected: what AdEventHandler's message 3 carries. */
public final class RequestEvent {
    public final TrackGroupSet requestInfo;
    public final RequestData requestParams;
    /** The selector's own information about the selection (a SelectionInfo). */
    public final Object trackInfo;

    public RequestEvent(TrackGroupSet requestInfo, RequestData requestParams, Object trackInfo) {
        this.requestInfo = requestInfo;
        this.requestParams = requestParams;
        this.trackInfo = trackInfo;
    }
}
