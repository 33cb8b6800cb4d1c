package app.ads2;

/**
 * An audio processor cannot handle the input format it was configured with.
 */
public final class AudioSinkException extends Exception {
    public AudioSinkException(int sampleRate, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRate + " Hz, " + channelCount + " channels in encoding " + encoding);
    }
}
