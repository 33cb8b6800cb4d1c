package app.ads2;

/**
 * Writes a message's wire form into a flat byte array, and sizes varints for the sizing code.
 */
public class CodedOutput {
    public final byte[] buffer;
    public final int limit;
    public int position;
    /** The Writer over this output, made once by the first message written to it. */
    public WriterHolder holder;

    public CodedOutput(byte[] buffer, int offset, int length) {
        if ((offset | length | (buffer.length - (offset + length))) < 0) {
            throw new IllegalArgumentException(String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d",
                    buffer.length, offset, length));
        }
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static CodedOutput newInstance(byte[] buffer) {
        return new CodedOutput(buffer, 0, buffer.length);
    }

    /** Bytes that value takes as a varint, read as unsigned: 1 to 5. */
    public static int computeVarintSize(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    /** Throws unless the message filled the array exactly, as its serialized size promised. */
    public final void checkNoSpaceLeft() {
        if (this.limit - this.position != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }
}
