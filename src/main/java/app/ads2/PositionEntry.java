package app.ads2;

/**
 * A playback-parameter change of the audio output: the new parameters, the media time from which
 * they apply and the output position (in microseconds) at which that time was written.
 */
public final class PositionEntry {
    public final PlaybackParameters playbackParameters;
    public final long mediaTimeUs;
    public final long positionUs;

    public PositionEntry(PlaybackParameters playbackParameters, long mediaTimeUs, long positionUs) {
        this.playbackParameters = playbackParameters;
        this.mediaTimeUs = mediaTimeUs;
        this.positionUs = positionUs;
    }
}
