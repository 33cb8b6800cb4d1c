package app.ads2;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player state that an AdEventHandler updates from the messages it handles on the player's
 * looper, and the listeners it tells of each change.
 */
public final class EventState {
    public final CopyOnWriteArraySet<EventListener2> listeners = new CopyOnWriteArraySet<>();
    public final SparseStateHolder holder;
    /** Prepares sent and not yet acknowledged; while nonzero, tracks and timeline are not applied. */
    public int pendingCount;
    /** Seeks and discontinuities not yet acknowledged. */
    public int remaining;
    public boolean source;
    public int progress = 1;
    public boolean flag;
    public boolean started;
    public TrackGroupSet requestInfo = TrackGroupSet.EMPTY;
    public RequestData requestParams;
    public RequestMeta eventType = RequestMeta.EMPTY;
    public Object eventData;
    public ResponseOptions response;
    public PlaybackParameters playbackParameters;

    public EventState(SparseStateHolder holder, RequestData requestParams, PlaybackParameters playbackParameters) {
        this.holder = holder;
        this.requestParams = requestParams;
        this.playbackParameters = playbackParameters;
    }
}
