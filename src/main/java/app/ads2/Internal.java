package app.ads2;

import java.nio.charset.Charset;

/**
 * Shared helpers of the protocol message code.
 */
public final class Internal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    /** The hash of a bytes field: the one {@link ByteString#hashCode()} gives the same bytes. */
    public static int hashBytes(byte[] bytes) {
        int h = bytes.length;
        for (byte b : bytes) {
            h = (h * 31) + b;
        }
        return h == 0 ? 1 : h;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
