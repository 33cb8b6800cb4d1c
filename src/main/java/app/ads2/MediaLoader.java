package app.ads2;

import java.io.IOException;

/**
 * One period of media that the player loads and reads: prepared once, then asked for its tracks,
 * given the selected tracks, and told to load further, seek or drop what it no longer needs.
 * Positions are in microseconds.
 */
public interface MediaLoader {
    void prepare(SignalListener2 callback, long positionUs);

    void maybeThrowPrepareError() throws IOException;

    TrackGroupSet getTrackGroups();

    long selectTracks(TrackSelectionRequest[] selections, boolean[] mayRetainStreamFlags, ServiceBinding[] streams, boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuity();

    long getBufferedPositionUs();

    long seekToUs(long positionUs);

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);
}
