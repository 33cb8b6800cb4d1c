/*
 * Reads big-endian integers, raw bytes and strings one after another from a byte array, and each
 * read moves position forward by the bytes it consumed. Position and limit mark the readable
 * window, and remaining() is their difference. setPosition and skipBytes keep position within
 * 0..limit, and setLimit keeps limit within the array length. The read methods check only the
 * array bounds, not limit. reset and ensureCapacity install a buffer and restart reading at
 * position 0.
 */
package app.ads2;

import app.common.Checks;

public final class ByteBufferReader {
    /**
     * End of readable data; can be smaller than buffer.length.
     */
    public int limit;
    /**
     * Index of the next byte to read.
     */
    public int position;

    public byte[] buffer;

    /**
     * Leaves buffer null, so capacity() returns 0 until reset or ensureCapacity supplies an array.
     */
    public ByteBufferReader() {
    }

    /**
     * Allocates a zero-filled array and treats all of it as readable.
     */
    public ByteBufferReader(int bufferSize) {
        this.buffer = new byte[bufferSize];
        this.limit = bufferSize;
    }

    /**
     * Keeps the caller's array itself, so later writes to data are seen by reads.
     */
    public ByteBufferReader(byte[] data) {
        this.buffer = data;
        this.limit = data.length;
    }

    public final int remaining() {
        return this.limit - this.position;
    }

    public final void reset(byte[] data, int length) {
        this.buffer = data;
        this.limit = length;
        this.position = 0;
    }

    public final int capacity() {
        byte[] bArr = this.buffer;
        return bArr == null ? 0 : bArr.length;
    }

    /**
     * Reads four bytes with the most significant first. Masking with 255L keeps each byte's sign
     * out of the result, so FF FF FF FF gives 4294967295, not -1.
     */
    public final long readUnsignedInt() {
        byte[] bArr = this.buffer;
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        byte b = bArr[i];
        int i3 = i2 + 1;
        this.position = i3;
        byte b2 = bArr[i2];
        int i4 = i3 + 1;
        this.position = i4;
        byte b3 = bArr[i3];
        this.position = i4 + 1;
        return (bArr[i4] & 255L) | ((b & 255L) << 24) | ((b2 & 255L) << 16) | ((b3 & 255L) << 8);
    }

    /**
     * Same four-byte layout as readUnsignedInt, but the int result keeps the top bit as the sign;
     * for example, 80 00 00 01 gives -2147483647.
     */
    public final int readInt() {
        byte[] bArr = this.buffer;
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        byte b = bArr[i];
        int i3 = i2 + 1;
        this.position = i3;
        byte b2 = bArr[i2];
        int i4 = i3 + 1;
        this.position = i4;
        byte b3 = bArr[i3];
        this.position = i4 + 1;
        return (bArr[i4] & 255) | ((b & 255) << 24) | ((b2 & 255) << 16) | ((b3 & 255) << 8);
    }

    /**
     * Eight bytes with the most significant first; for example, 00 00 00 00 00 00 01 00 gives 256.
     */
    public final long readLong() {
        byte[] bArr = this.buffer;
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        byte b = bArr[i];
        int i3 = i2 + 1;
        this.position = i3;
        byte b2 = bArr[i2];
        int i4 = i3 + 1;
        this.position = i4;
        byte b3 = bArr[i3];
        int i5 = i4 + 1;
        this.position = i5;
        byte b4 = bArr[i4];
        int i6 = i5 + 1;
        this.position = i6;
        byte b5 = bArr[i5];
        int i7 = i6 + 1;
        this.position = i7;
        byte b6 = bArr[i6];
        int i8 = i7 + 1;
        this.position = i8;
        byte b7 = bArr[i7];
        this.position = i8 + 1;
        return (bArr[i8] & 255L) | ((b & 255L) << 56) | ((b2 & 255L) << 48) | ((b3 & 255L) << 40) | ((b4 & 255L) << 32) | ((b5 & 255L) << 24) | ((b6 & 255L) << 16) | ((b7 & 255L) << 8);
    }

    /**
     * Position has already moved four bytes when this throws for a negative value.
     */
    public final int readNonNegativeInt() {
        int readInt = readInt();
        if (readInt >= 0) {
            return readInt;
        }
        throw new IllegalStateException("Top bit not zero: " + readInt);
    }

    /**
     * Two bytes, masked so the result is 0 to 65535; for example, 01 02 gives 258.
     */
    public final int readUnsignedShort() {
        byte[] bArr = this.buffer;
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        byte b = bArr[i];
        this.position = i2 + 1;
        return (bArr[i2] & 255) | ((b & 255) << 8);
    }

    public final int readUnsignedByte() {
        byte[] bArr = this.buffer;
        int i = this.position;
        this.position = i + 1;
        return bArr[i] & 255;
    }

    /**
     * arraycopy throws on out-of-range indices before position moves.
     */
    public final void readBytes(byte[] bArr, int offset, int size) {
        System.arraycopy(this.buffer, this.position, bArr, offset, size);
        this.position += size;
    }

    /**
     * Always consumes i bytes and decodes them with the platform default charset. For example, i =
     * 4 over 'a','b','c',0 returns "abc" and moves position by 4.
     */
    public final String readString(int i) {
        if (i == 0) {
            return "";
        }
        int i2 = this.position;
        int i3 = i2 + i;
        // Index of the last of the i bytes; it is read only when it lies below limit.
        int i4 = i3 - 1;
        int i5 = this.limit;
        int length = i;
        // A trailing NUL terminator is consumed but not part of the string.
        if (i4 < i5 && this.buffer[i4] == 0) {
            length = i - 1;
        }
        String str = new String(this.buffer, i2, length);
        this.position += i;
        return str;
    }

    public final void skipBytes(int i) {
        setPosition(this.position + i);
    }

    /**
     * pos equal to limit is accepted and leaves nothing remaining.
     */
    public final void setPosition(int pos) {
        Checks.checkArgument(pos >= 0 && pos <= this.limit);
        this.position = pos;
    }

    /**
     * Position is left unchanged here.
     */
    public final void setLimit(int newLimit) {
        Checks.checkArgument(newLimit >= 0 && newLimit <= this.buffer.length);
        this.limit = newLimit;
    }

    /**
     * Keeps the current array when it is large enough and otherwise allocates a fresh one, without
     * copying the old bytes. For example, with capacity 16 and requiredSize 8, the same array is
     * kept with limit 8 and position 0.
     */
    public final void ensureCapacity(int requiredSize) {
        byte[] bArr = this.buffer;
        if (capacity() < requiredSize) {
            bArr = new byte[requiredSize];
        }
        reset(bArr, requiredSize);
    }

    /**
     * Works like readNonNegativeInt over eight bytes; position has already moved when it throws.
     */
    public final long readNonNegativeLong() {
        long readLong = readLong();
        if (readLong >= 0) {
            return readLong;
        }
        throw new IllegalStateException(new StringBuilder(38).append("Top bit not zero: ").append(readLong).toString());
    }
}
