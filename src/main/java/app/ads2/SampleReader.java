/*
 * Reads samples from a buffered chunk whose fields start at offset 12. The chunk gives a bit
 * depth, of which only the low eight bits count, then a sample rate.
 */
package app.ads2;

public final class SampleReader implements SampleSource {

    public final int sampleRate;
    public final ByteBufferReader source;
    public final int bitDepth;
    public int nibbleIndex;
    public int lastByte;

    public SampleReader(SampleInput fmtChunk) {
        source = fmtChunk.buffer;
        source.setPosition(12);
        // The mask keeps only the low byte; for example, a read of 0x110 gives a depth of 16.
        bitDepth = source.readNonNegativeInt() & 0xFF;
        sampleRate = source.readNonNegativeInt();
    }

    @Override
    public final int read() {
        // A depth of 8 gives one byte per call and 16 gives one unsigned short; any other depth is
        // read as 4-bit values.
        if (bitDepth == 8) {
            return source.readUnsignedByte();
        }
        if (bitDepth == 16) {
            return source.readUnsignedShort();
        }
        // Otherwise values are packed two per byte, high nibble first.
        if (nibbleIndex++ % 2 == 0) {
            lastByte = source.readUnsignedByte();
            return (lastByte & 0xF0) >> 4;
        } else {
            return lastByte & 0x0F;
        }
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int getSampleRate() {
        return sampleRate;
    }
}
