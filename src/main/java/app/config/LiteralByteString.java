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
}
