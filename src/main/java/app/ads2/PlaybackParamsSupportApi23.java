package app.ads2;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * The position tracker used from API 19: besides the playback head it reads the track's
 * AudioTimestamp, extending the timestamp's 32-bit frame position across wrap-arounds.
 */
public final class PlaybackParamsSupportApi23 extends AudioPositionTracker {
    public final AudioTimestamp audioTimestamp = new AudioTimestamp();
    public long timestampWrapCount;
    public long lastRawTimestampPosition;
    public long lastTimestampPosition;

    @Override
    public final void setAudioTrack(AudioTrack audioTrack, boolean workaround) {
        super.setAudioTrack(audioTrack, workaround);
        this.timestampWrapCount = 0;
        this.lastRawTimestampPosition = 0;
        this.lastTimestampPosition = 0;
    }

    /** Reads a new timestamp from the track; false when the track has none yet. */
    @Override
    public final boolean hasTimestamp() {
        boolean updated = this.audioTrack.getTimestamp(this.audioTimestamp);
        if (updated) {
            long rawPosition = this.audioTimestamp.framePosition;
            if (this.lastRawTimestampPosition > rawPosition) {
                this.timestampWrapCount++;
            }
            this.lastRawTimestampPosition = rawPosition;
            this.lastTimestampPosition = rawPosition + (this.timestampWrapCount << 32);
        }
        return updated;
    }

    @Override
    public final long getTimestampPositionFrames() {
        return this.lastTimestampPosition;
    }

    @Override
    public final long getTimestampSystemTimeUs() {
        return this.audioTimestamp.nanoTime / 1000;
    }
}
