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

    public final void writeUInt32NoTag(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public final void writeUInt64NoTag(long value) {
        while ((value & ~0x7FL) != 0) {
            writeByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    public final void writeFixed32NoTag(int value) {
        for (int i = 0; i < 4; i++) {
            writeByte(value >> (8 * i));
        }
    }

    public final void writeFixed64NoTag(long value) {
        for (int i = 0; i < 8; i++) {
            writeByte((int) (value >> (8 * i)));
        }
    }

    /** Writes the length as a varint, then the bytes. */
    public final void writeBytesNoTag(ByteString value) {
        int size = value.size();
        writeUInt32NoTag(size);
        if (this.limit - this.position < size) {
            throw new IndexOutOfBoundsException("Out of space: position=" + this.position + ", limit=" + this.limit + ", length=" + size);
        }
        value.copyTo(this.buffer, 0, this.position, size);
        this.position += size;
    }

    private void writeByte(int value) {
        if (this.position >= this.limit) {
            throw new IndexOutOfBoundsException("Out of space: position=" + this.position + ", limit=" + this.limit + ", length=1");
        }
        this.buffer[this.position++] = (byte) value;
    }
}
