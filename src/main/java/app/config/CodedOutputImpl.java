/*
 * Encodes protobuf wire data into a fixed window of a caller's array, from offset up to offset
 * plus length, and advances position as bytes go in. Varints are built one byte at a time through
 * writeRawByte. Fixed-width writes and raw copies check their whole size first. The tagged writers
 * emit the field tag as a varint before the value.
 */
package app.config;

import java.io.IOException;

/** Writes a message's bytes into a part of a byte array; fails when the part is full. */
public final class CodedOutputImpl extends BufferedProtoWriter {
    public final byte[] buffer;
    public final int offset;
    public final int limit;
    public int position;

    public CodedOutputImpl(byte[] buffer, int offset, int length) {
        // OR-ing the three values gives a negative result when any one of them is negative. So a
        // negative offset, a negative length, or a window that runs past the array end is
        // rejected.
        if (((offset | length) | (buffer.length - (offset + length))) < 0) {
            throw new IllegalArgumentException(String.format(
                    "Array range is invalid. Buffer.length=%d, offset=%d, length=%d",
                    buffer.length, offset, length));
        }
        this.buffer = buffer;
        this.offset = offset;
        this.position = offset;
        this.limit = offset + length;
    }

    private IOException outOfSpace(int needed) {
        return new IOException(String.format("Out of space: Pos: %d, limit: %d, len: %d",
                position, limit, needed));
    }

    @Override
    public final void writeRawByte(byte value) throws IOException {
        if (position == limit) {
            throw outOfSpace(1);
        }
        buffer[position++] = value;
    }

    @Override
    public final void writeUInt32NoTag(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            // Seven bits go out per byte, lowest group first, and the high bit is set on every
            // byte but the last; 300 becomes 0xAC then 0x02.
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    @Override
    public final void writeUInt64NoTag(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((byte) (((int) value & 0x7F) | 0x80));
            // The unsigned shift lets a negative value reach zero: -1 gives nine 0xFF bytes and
            // then a final 0x01.
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    /** An int32 value: sign-extended to ten bytes when negative. */
    @Override
    public final void writeRawInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    @Override
    public final void writeFixed32NoTag(int value) throws IOException {
        // Checking all four bytes up front means a value is written whole or not at all.
        if (limit - position < 4) {
            throw outOfSpace(4);
        }
        for (int i = 0; i < 4; i++) {
            // Little-endian order: 0x01020304 is written as 04 03 02 01.
            buffer[position++] = (byte) (value >> (8 * i));
        }
    }

    @Override
    public final void writeFixed64NoTag(long value) throws IOException {
        if (limit - position < 8) {
            throw outOfSpace(8);
        }
        for (int i = 0; i < 8; i++) {
            buffer[position++] = (byte) (value >> (8 * i));
        }
    }

    @Override
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        // The tag is the field number shifted left three bits, with wire type 0 (varint) in the
        // low bits.
        writeUInt32NoTag(fieldNumber << 3);
        writeUInt32NoTag(value);
    }

    @Override
    public final void writeString(int fieldNumber, String value) throws IOException {
        // Wire type 2 marks a length-delimited field, and the length written is the UTF-8 byte
        // count, not the character count.
        writeUInt32NoTag(fieldNumber << 3 | 2);
        byte[] bytes = value.getBytes(Internal.UTF_8);
        writeUInt32NoTag(bytes.length);
        writeRaw(bytes, 0, bytes.length);
    }

    @Override
    public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writeUInt32NoTag(fieldNumber << 3 | 2);
        writeUInt32NoTag(value.size());
        LiteralByteString bytes = (LiteralByteString) value;
        // Copies straight from the LiteralByteString's backing array, starting at its position().
        writeRaw(bytes.bytes, bytes.position(), bytes.size());
    }

    private void writeRaw(byte[] value, int from, int length) throws IOException {
        if (limit - position < length) {
            throw outOfSpace(length);
        }
        System.arraycopy(value, from, buffer, position, length);
        position += length;
    }
}
