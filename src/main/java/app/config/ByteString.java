package app.config;

import java.nio.charset.Charset;

/** An immutable sequence of bytes, as a message holds a bytes field. */
public abstract class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(new byte[0]);

    public abstract int size();

    /** The bytes decoded with charset. */
    public abstract String toString(Charset charset);
}
