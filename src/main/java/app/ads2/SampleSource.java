package app.ads2;

/**
 * A source of audio samples read one at a time.
 */
public interface SampleSource {
    int read();

    boolean isEmpty();

    int getSampleRate();
}
