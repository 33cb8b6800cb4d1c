/*
 * Converts 8-, 24- and 32-bit PCM to 16-bit in one reusable direct buffer. configure sets the
 * format and reports whether it changed. queueInput converts a whole input buffer at once and
 * parks the result, which getOutput hands out once. queueInput throws IllegalStateException for
 * any other encoding, 16-bit included. isEnded turns true once end of stream is queued and the
 * pending output is taken.
 */
package app.ads2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The first stage of the audio output: passes 16-bit PCM through untouched and converts 8-bit,
 * 24-bit and 32-bit PCM to 16-bit PCM (the encoding the later stages and the track take).
 */
public final class PassthroughProcessor implements AudioProcessor {
    /**
     * -1 here and the encoding 0 below mark an unconfigured processor; reset restores them.
     */
    public int sampleRate = -1;
    public int channelCount = -1;
    public int encoding = 0;
    /**
     * Reused from call to call and replaced only when a larger chunk arrives.
     */
    public ByteBuffer outputBuffer = EMPTY_BUFFER;
    /**
     * Same buffer as outputBuffer once it is filled; EMPTY_BUFFER means nothing waits to be read.
     */
    public ByteBuffer pendingOutput = EMPTY_BUFFER;
    public boolean inputEnded;

    @Override
    public final boolean configure(int sampleRate, int channelCount, int encoding) throws AudioSinkException {
        // 3 is 8-bit, 2 is 16-bit, 0x80000000 is 24-bit and 0x40000000 is 32-bit PCM.
        if (encoding != 3 && encoding != 2 && encoding != 0x80000000 && encoding != 0x40000000) {
            throw new AudioSinkException(sampleRate, channelCount, encoding);
        }
        if (this.sampleRate == sampleRate && this.channelCount == channelCount && this.encoding == encoding) {
            return false;
        }
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        if (encoding == 2) {
            // Dropped because the inactive 16-bit path never fills it.
            this.outputBuffer = EMPTY_BUFFER;
        }
        return true;
    }

    @Override
    public final boolean isActive() {
        return this.encoding != 0 && this.encoding != 2;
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
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - position;
        int outputSize;
        switch (this.encoding) {
            case 3:
                // Sizes: 100 bytes of 8-bit become 200, 300 bytes of 24-bit become 200, and 400
                // bytes of 32-bit become 200.
                outputSize = size * 2;
                break;
            case 0x80000000:
                outputSize = (size / 3) * 2;
                break;
            case 0x40000000:
                outputSize = size / 2;
                break;
            default:
                throw new IllegalStateException();
        }
        // If the buffer is large enough, clear rewinds it for reuse and keeps its larger capacity.
        if (this.outputBuffer.capacity() < outputSize) {
            this.outputBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.outputBuffer).clear();
        }
        // Each sample keeps its two most significant bytes (little endian in and out); 8-bit
        // samples are unsigned and are re-centred on zero.
        switch (this.encoding) {
            case 3:
                for (int i = position; i < limit; i++) {
                    this.outputBuffer.put((byte) 0);
                    // An 8-bit sample of 128 becomes 0 in the high byte, and one of 255 becomes
                    // 127.
                    this.outputBuffer.put((byte) ((inputBuffer.get(i) & 0xff) - 128));
                }
                break;
            case 0x80000000:
                for (int i = position; i < limit; i += 3) {
                    // Bytes i+1 and i+2 are the top two of a little-endian 24-bit sample; byte i
                    // is dropped.
                    this.outputBuffer.put(inputBuffer.get(i + 1));
                    this.outputBuffer.put(inputBuffer.get(i + 2));
                }
                break;
            case 0x40000000:
                for (int i = position; i < limit; i += 4) {
                    this.outputBuffer.put(inputBuffer.get(i + 2));
                    this.outputBuffer.put(inputBuffer.get(i + 3));
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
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
        // Handing the buffer out clears the slot, so a second call returns EMPTY_BUFFER until more
        // input is queued.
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
        // The format fields stay, so the processor takes input again without a new configure.
        this.inputEnded = false;
    }

    @Override
    public final void reset() {
        flush();
        // Unlike flush, reset also drops the buffer and forgets the format.
        this.outputBuffer = EMPTY_BUFFER;
        this.sampleRate = -1;
        this.channelCount = -1;
        this.encoding = 0;
    }
}
