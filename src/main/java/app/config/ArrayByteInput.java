/*
 * Byte string over the first limit bytes of an array, reporting limit as its size and zero as its
 * position; byteAt bounds-checks against limit, while unsafeByteAt indexes the array directly.
 */
package app.config;


public final class ArrayByteInput extends LiteralByteString {
    public final int limit;

    public ArrayByteInput(byte[] bytes, int limit) {
        super(bytes);
        Bounds.checkRange(0, limit, bytes.length);
        this.limit = limit;
    }

    @Override
    public byte byteAt(int index) {
        int limit = this.limit;
        // negative when index < 0 or index >= limit
        if (((limit - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + limit);
        }
        return bytes[index];
    }

    @Override
    public byte unsafeByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return limit;
    }

    @Override
    public int position() {
        return 0;
    }
}
