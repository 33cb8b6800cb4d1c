package app.config;

import app.text.StringHelper;

public final class ArrayByteInput extends ByteInput {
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
                throw new ArrayIndexOutOfBoundsException(StringHelper.joinInt(22, "Index < 0: ", index));
            }
            throw new ArrayIndexOutOfBoundsException(StringHelper.joinInts(40, "Index > length: ", index, ", ", limit));
        }
        return touchTracker[index];
    }

    @Override
    public byte unsafeByteAt(int index) {
        return touchTracker[index];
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
