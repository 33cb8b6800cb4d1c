package app.ads2;

/** The audio track could not be set up; carries the track's state and the settings it was made with. */
public final class InitializationException extends Exception {
    public final int audioTrackState;

    public InitializationException(int audioTrackState, int sampleRate, int channelConfig, int bufferSize) {
        super("AudioTrack init failed: " + audioTrackState + ", Config(" + sampleRate + ", " + channelConfig + ", " + bufferSize + ")");
        this.audioTrackState = audioTrackState;
    }
}
