/*
 * Byte string view over a window of a byte array, starting at offset and spanning length bytes.
 * Every accessor shifts its index by the offset.
 */
package app.ads2;

public final class SliceByteString extends ByteStringBase {
    public final int offset;
    public final int length;

    public SliceByteString(byte[] bArr, int i, int i2) {
        super(bArr);
        // Windows that run past the array are rejected. For example, offset 4 with length 8 on a
        // 10-byte array ends at 12, which is beyond 10.
        ByteString.checkRange(i, i + i2, bArr.length);
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final byte byteAt(int i) {
        ByteString.checkIndex(i, this.length);
        return this.bytes[this.offset + i];
    }

    @Override
    public final byte unsafeByteAt(int i) {
        // This skips the bounds check, so callers must pass an index below length.
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffsetInBuffer() {
        return this.offset;
    }

    @Override
    public final void copyTo(byte[] bArr, int i, int i2, int i3) {
        System.arraycopy(this.bytes, this.offset + i, bArr, i2, i3);
    }
}
