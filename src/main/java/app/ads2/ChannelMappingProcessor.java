/*
 * Rebuilds interleaved 16-bit PCM frames by copying, for each output channel, the input channel
 * named in a channel map. configure adopts the pending map and decides whether remapping is
 * needed. queueInput fills a reused direct buffer, and getOutput hands it out once. The stream has
 * ended after queueEndOfStream once that output is taken. flush drops pending output, and reset
 * also forgets the format and the map.
 */
package app.ads2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * An {@link AudioProcessor} that converts 16-bit PCM audio to other 16-bit PCM audio
 * with a different channel count.
 */
public final class ChannelMappingProcessor implements AudioProcessor {

    public boolean active;

    /**
     * Read only by the next configure call; channelMap holds the map in use.
     */
    public int[] pendingChannelMap;
    public boolean needsRemap;
    public int[] channelMap;

    public ByteBuffer outputBuffer = EMPTY_BUFFER;
    public ByteBuffer pendingOutput = EMPTY_BUFFER;
    public int channelCount = -1;
    public int sampleRate = -1;

    @Override
    public boolean configure(int sampleRate, int channelCount, int encoding)
            throws AudioSinkException {
        // Arrays.equals treats two null maps as equal, so clearing an already-cleared map reports
        // no change.
        boolean outputChanged = !Arrays.equals(pendingChannelMap, channelMap);
        channelMap = pendingChannelMap;

        if (channelMap == null) {
            needsRemap = false;
            return outputChanged;
        }

        // With a map set, only encoding value 2 is accepted, the same value getOutputEncoding
        // reports.
        if (encoding != 2) {
            throw new AudioSinkException(sampleRate, channelCount, encoding);
        }
        if (!outputChanged && this.sampleRate == sampleRate && this.channelCount == channelCount) {
            return false;
        }
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;

        // Example: with 2 input channels and map {1, 0} the lengths match, so this starts false,
        // then entry 0 holding 1 sets it true; map {0, 1} leaves it false, and a map entry of 2 or
        // more throws.
        needsRemap = channelCount != channelMap.length;
        for (int i = 0; i < channelMap.length; i++) {
            int channelIndex = channelMap[i];
            if (channelIndex >= channelCount) {
                throw new AudioSinkException(sampleRate, channelCount, encoding);
            }
            needsRemap |= channelIndex != i;
        }
        return true;
    }

    @Override
    public boolean isActive() {
        return needsRemap;
    }

    @Override
    public int getOutputChannelCount() {
        return channelMap == null ? channelCount : channelMap.length;
    }

    @Override
    public int getOutputEncoding() {
        return 2;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int offset = position;
        // Each frame is 2 bytes per channel: 400 bytes of stereo input give 100 frames, and a
        // one-entry map makes 200 output bytes.
        int frameCount = (limit - position) / (2 * channelCount);
        int outputSize = frameCount * channelMap.length * 2;
        // Reallocation happens only when the buffer is too small; otherwise it is cleared and
        // reused, which overwrites any earlier output from it.
        if (outputBuffer.capacity() < outputSize) {
            outputBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) outputBuffer).clear();
        }
        // Write the output buffer.
        while (offset < limit) {
            for (int channelIndex : channelMap) {
                // The absolute getShort leaves the input position alone, while putShort advances
                // the output.
                outputBuffer.putShort(inputBuffer.getShort(offset + 2 * channelIndex));
            }
            offset += channelCount * 2;
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) outputBuffer).flip();
        pendingOutput = outputBuffer;
    }

    @Override
    public void queueEndOfStream() {
        active = true;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = pendingOutput;
        pendingOutput = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // True only after end of stream has been queued and the last output has been taken by
        // getOutput.
        return active && pendingOutput == EMPTY_BUFFER;
    }

    @Override
    public void flush() {
        pendingOutput = EMPTY_BUFFER;
        active = false;
    }

    @Override
    public void reset() {
        flush();
        outputBuffer = EMPTY_BUFFER;
        channelCount = -1;
        sampleRate = -1;
        channelMap = null;
        needsRemap = false;
    }
}
