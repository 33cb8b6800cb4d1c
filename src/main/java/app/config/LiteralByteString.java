package app.config;

import java.nio.charset.Charset;

/** A {@link ByteString} over a whole byte array, which it does not copy and never changes. */
public final class LiteralByteString extends ByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public final int size() {
        return bytes.length;
    }

    @Override
    public final String toString(Charset charset) {
        return new String(bytes, charset);
    }
}
