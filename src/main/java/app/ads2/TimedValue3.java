/*
 * Immutable holder of a PlaybackParameters and two long values, timestampMs and valueMs, all set
 * at construction.
 */
package app.ads2;

public final class TimedValue3 {
    public final PlaybackParameters playbackParameters;
    public final long timestampMs;
    public final long valueMs;
    
    public TimedValue3(PlaybackParameters playbackParameters, long j, long j2) {
        this.playbackParameters = playbackParameters;
        this.timestampMs = j;
        this.valueMs = j2;
    }
}
