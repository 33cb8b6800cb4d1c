/*
 * Turns an AudioTrack's 32-bit playback head into a 64-bit frame count that keeps growing.
 * setAudioTrack must run first, because it stores the track and sample rate and clears the wrap
 * and offset state that getCurrentPosition keeps across calls.
 */
package app.ads2;

import android.media.AudioTrack;
import android.os.SystemClock;

public class AudioPositionTracker {
    public boolean needsPassthroughWorkaround;
    public AudioTrack audioTrack;
    public int sampleRate;
    public long lastRawPosition;
    public long boundedPosition;
    public long stopPlaybackPosition;
    public long stopTimestamp;
    public long headOffset;
    public long wrapCount;

    public void setAudioTrack(AudioTrack audioTrack, boolean workaround) {
        this.audioTrack = audioTrack;
        this.needsPassthroughWorkaround = workaround;
        // marks the stop time as unset
        this.stopTimestamp = -9223372036854775807L;
        this.lastRawPosition = 0;
        this.wrapCount = 0;
        this.headOffset = 0;
        if (audioTrack != null) {
            this.sampleRate = audioTrack.getSampleRate();
        }
    }

    public final long getCurrentPosition() {
        if (stopTimestamp != -9223372036854775807L) {
            // Once a stop time is set, the position is estimated from elapsed time instead.
            // Milliseconds are scaled to microseconds, so 500000 µs at 48000 Hz adds 24000 frames,
            // capped at boundedPosition.
            long elapsedSinceStop = (SystemClock.elapsedRealtime() * 1000) - stopTimestamp;
            long estimated = (elapsedSinceStop * sampleRate) / 1000000;
            return Math.min(boundedPosition, stopPlaybackPosition + estimated);
        }

        int playState = audioTrack.getPlayState();

        if (playState == 1) {
            // A play state of 1 reports position 0 without reading the head.
            return 0;
        }

        // The mask reads the int as unsigned, so a head of -1 becomes 4294967295.
        long rawPosition = audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;

        if (needsPassthroughWorkaround) {
            // A paused track that reports 0 keeps the last position as an offset, so the count
            // does not fall back.
            if (playState == AudioTrack.PLAYSTATE_PAUSED && rawPosition == 0) {
                headOffset = lastRawPosition;
            }
            rawPosition += headOffset;
        }

        // the head position is an unsigned 32-bit counter; count its wrap-arounds
        if (lastRawPosition > rawPosition) {
            wrapCount++;
        }
        lastRawPosition = rawPosition;

        return rawPosition + (wrapCount << 32);
    }

    /**
     * Returns false, so callers must not use the two timestamp getters, which throw.
     */
    public boolean hasTimestamp() {
        return false;
    }

    public long getTimestampPositionFrames() {
        throw new UnsupportedOperationException();
    }

    public long getTimestampSystemTimeUs() {
        throw new UnsupportedOperationException();
    }
}
