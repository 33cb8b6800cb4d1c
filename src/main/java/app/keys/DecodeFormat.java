/*
 * Preferred bitmap pixel format, where DEFAULT picks 32-bit ARGB_8888 over 16-bit RGB_565.
 */
package app.keys;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;

    DecodeFormat() {
    }
}
