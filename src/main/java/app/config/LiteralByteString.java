package app.config;

import java.nio.charset.Charset;

/** A {@link ByteString} over a whole byte array, which it does not copy and never changes. */
public class LiteralByteString extends ByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    /** The byte at index; throws ArrayIndexOutOfBoundsException outside the array. */
    public byte byteAt(int index) {
        return bytes[index];
    }

    /** The byte at index, unchecked beyond the array's own check. */
    public byte unsafeByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    /** Where this string's bytes start in the array. */
    public int position() {
        return 0;
    }

    @Override
    public final String toString(Charset charset) {
        return new String(bytes, position(), size(), charset);
    }

    /** Equal to another byte string of the same bytes. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiteralByteString) || ((LiteralByteString) other).size() != size()) {
            return false;
        }
        LiteralByteString that = (LiteralByteString) other;
        for (int i = 0; i < size(); i++) {
            if (byteAt(i) != that.byteAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 31 + byteAt(i);
        }
        return hash == 0 ? 1 : hash;
    }
}
