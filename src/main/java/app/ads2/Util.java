package app.ads2;

import android.os.Build;

/**
 * Helpers of the media player: the device it runs on, null-safe equality, four-character codes,
 * PCM frame sizes and the playback speed range.
 */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final String device = Build.DEVICE;
    public static final String manufacturer = Build.MANUFACTURER;

    private Util() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static int min(int first, int second) {
        return Math.min(first, second);
    }

    /** The four characters of the code as one big-endian int, e.g. "ftyp" gives 0x66747970. */
    public static int getIntegerCodeForString(String code) {
        int length = code.length();
        if (length > 4) {
            throw new IllegalArgumentException("Code longer than four characters: " + code);
        }
        int result = 0;
        for (int i = 0; i < length; i++) {
            result = (result << 8) | code.charAt(i);
        }
        return result;
    }

    /** The simple class names of the objects, joined with ", ". */
    public static String joinClassNames(Object[] objects) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(objects[i].getClass().getSimpleName());
        }
        return builder.toString();
    }

    /** Bytes in one frame of PCM audio in the encoding (AudioFormat's) with the channel count. */
    public static int pcmFrameSize(int encoding, int channelCount) {
        switch (encoding) {
            case 3: // 8-bit
                return channelCount;
            case 2: // 16-bit
                return channelCount * 2;
            case 0x80000000: // 24-bit
                return channelCount * 3;
            case 0x40000000: // 32-bit
            case 4: // float
                return channelCount * 4;
            default:
                throw new IllegalArgumentException("Unexpected PCM encoding: " + encoding);
        }
    }

    /** The playback speed kept within 0.1 and 8. */
    public static float clampSpeed(float speed) {
        return Math.max(0.1f, Math.min(speed, 8.0f));
    }
}
