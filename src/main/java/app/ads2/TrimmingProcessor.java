package app.ads2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The last stage of the audio output: plays 16-bit PCM at the output's speed. It is active only
 * when the speed (or pitch) differs from 1 by at least 0.01. Stand-in: the speed is applied by
 * picking input frames at speed-sized steps (the pitch moves with the speed; pitch is kept only as
 * the value the output sets).
 */
public final class TrimmingProcessor implements AudioProcessor {
    public float speed = 1.0f;
    public float pitch = 1.0f;
    public int sampleRate = -1;
    public int channelCount = -1;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;
    public ByteBuffer pendingOutput = EMPTY_BUFFER;
    public boolean inputEnded;
    /** Where the next output frame is taken from, in frames from the start of the next input. */
    public double nextFramePosition;

    @Override
    public final boolean configure(int sampleRate, int channelCount, int encoding) throws AudioSinkException {
        if (encoding != 2) {
            throw new AudioSinkException(sampleRate, channelCount, encoding);
        }
        if (this.sampleRate == sampleRate && this.channelCount == channelCount) {
            return false;
        }
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        return true;
    }

    @Override
    public final boolean isActive() {
        return Math.abs(this.speed - 1.0f) >= 0.01f || Math.abs(this.pitch - 1.0f) >= 0.01f;
    }

    @Override
    public final int getOutputChannelCount() {
        return this.channelCount;
    }

    @Override
    public final int getOutputEncoding() {
        return 2;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int frameBytes = this.channelCount * 2;
        int position = inputBuffer.position();
        int frames = (inputBuffer.limit() - position) / frameBytes;
        double step = this.speed;
        int outputFrames = this.nextFramePosition >= frames ? 0
                : (int) Math.ceil((frames - this.nextFramePosition) / step);
        int outputSize = outputFrames * frameBytes;
        if (this.outputBuffer.capacity() < outputSize) {
            this.outputBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.outputBuffer).clear();
        }
        double frame = this.nextFramePosition;
        for (int i = 0; i < outputFrames; i++) {
            int offset = position + ((int) frame) * frameBytes;
            for (int c = 0; c < frameBytes; c += 2) {
                this.outputBuffer.putShort(inputBuffer.getShort(offset + c));
            }
            frame += step;
        }
        this.nextFramePosition = frame - frames;
        ((Buffer) inputBuffer).position(position + frames * frameBytes);
        ((Buffer) this.outputBuffer).flip();
        this.pendingOutput = this.outputBuffer;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
    }

    @Override
    public final ByteBuffer getOutput() {
        ByteBuffer output = this.pendingOutput;
        this.pendingOutput = EMPTY_BUFFER;
        return output;
    }

    @Override
    public final boolean isEnded() {
        return this.inputEnded && this.pendingOutput == EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        this.pendingOutput = EMPTY_BUFFER;
        this.inputEnded = false;
        this.nextFramePosition = 0;
    }

    @Override
    public final void reset() {
        flush();
        this.outputBuffer = EMPTY_BUFFER;
        this.sampleRate = -1;
        this.channelCount = -1;
        this.speed = 1.0f;
        this.pitch = 1.0f;
    }
}
