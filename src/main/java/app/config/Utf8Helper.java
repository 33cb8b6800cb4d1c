package app.config;

/** UTF-8 checks of the message runtime. */
public final class Utf8Helper {
    public static final Utf8Validator validator = new Utf8Validator();

    private Utf8Helper() {
    }

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return validator.isValidUtf8(bytes, index, limit);
    }

    /**
     * The state of a multi-byte sequence cut short by limit, its lead byte at index - 1: -1 when
     * the bytes present already break it, else the bytes present packed (lead byte lowest),
     * which is never 0. A cut sequence is thus never complete (0).
     */
    public static int checkPartial(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        int remaining = limit - index;
        if (byte1 > (byte) 0xF4) {
            return -1;
        }
        if (remaining == 0) {
            return byte1;
        }
        int byte2 = bytes[index];
        if (byte2 > (byte) 0xBF) {
            return -1;
        }
        if (remaining == 1) {
            return byte1 ^ (byte2 << 8);
        }
        int byte3 = bytes[index + 1];
        if (byte3 > (byte) 0xBF) {
            return -1;
        }
        return byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }

    /**
     * The number of bytes that UTF-8 takes for sequence.
     *
     * @throws UnpairedSurrogateException for a surrogate without its pair
     */
    public static int encodedLength(CharSequence sequence) {
        int length = sequence.length();
        int size = length;
        for (int i = 0; i < length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x80) {
                continue;
            }
            if (c < 0x800) {
                size += 1;
            } else if (!Character.isSurrogate(c)) {
                size += 2;
            } else {
                if (!Character.isHighSurrogate(c) || i + 1 == length
                        || !Character.isLowSurrogate(sequence.charAt(i + 1))) {
                    throw new UnpairedSurrogateException(i, length);
                }
                // A surrogate pair takes four bytes for its two chars.
                size += 2;
                i++;
            }
        }
        return size;
    }
}
