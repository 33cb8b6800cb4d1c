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
}
