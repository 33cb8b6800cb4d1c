package app.parse;

import android.util.Base64;

/**
 * The text form in which byte records are kept in shared preferences: Base64 on one line.
 */
public final class Codec {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException when text is not Base64. */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
