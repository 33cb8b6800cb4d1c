package app.config;

import java.nio.charset.Charset;

/** Helpers of the message runtime for text fields. */
public final class Internal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private Internal() {
    }

    /** The bytes decoded as UTF-8; malformed sequences become replacement characters. */
    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }
}
