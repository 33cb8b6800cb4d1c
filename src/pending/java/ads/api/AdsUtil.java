package ads.api;

import android.util.Base64;

import app.parse.AppLogs;
import app.parse.FunctionArgs;

/** The ads runtime's base64 coding, info log line and provider check. */
public final class AdsUtil {
    private AdsUtil() {
    }

    /** Base64 on one line; webSafe uses '-' and '_' and no padding. */
    public static String encode(byte[] data, boolean webSafe) {
        return FunctionArgs.encodeToString(data, webSafe);
    }

    /** Reverses encode; a malformed string throws IllegalArgumentException. */
    public static byte[] decode(String data, boolean webSafe) {
        return Base64.decode(data, webSafe
                ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP);
    }

    public static void logInfo(String message) {
        AppLogs.logInfo(message);
    }

    /** The value a provider hands out; a provider may not hand out null. */
    public static <T> T validate(T value) {
        return AppLogs.validate(value);
    }
}
