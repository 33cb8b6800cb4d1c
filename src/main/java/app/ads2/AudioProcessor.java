package app.ads2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One stage of the audio output: takes PCM input, gives processed output.
 */
public interface AudioProcessor {
    /** Output of a stage that has none. */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** Sets the input format; true when the output format changed, so the stage must be flushed. */
    boolean configure(int sampleRate, int channelCount, int encoding) throws AudioSinkException;

    /** Whether the stage changes its input with the format configured. */
    boolean isActive();

    int getOutputChannelCount();

    int getOutputEncoding();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    /** The output made so far; each output is handed out once. */
    ByteBuffer getOutput();

    boolean isEnded();

    /** Drops pending output and the end-of-stream mark, keeping the format. */
    void flush();

    void reset();
}
