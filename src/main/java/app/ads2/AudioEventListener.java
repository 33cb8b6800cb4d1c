package app.ads2;

/** What the audio renderer's event dispatcher tells, on the dispatcher's handler thread. */
public interface AudioEventListener {
    /** The audio output's track was given a new audio session id. */
    void onAudioSessionId();

    /** The audio output ran out of data while the track was playing. */
    void onUnderrun();
}
