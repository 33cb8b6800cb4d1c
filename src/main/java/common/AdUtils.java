package common;

import app.parse.FunctionArgs;

/**
 * Provider null checks of the ads client's request queue and workers.
 */
public final class AdUtils {
    private AdUtils() {
    }

    /** The value a provider hands out; a provider may not hand out null. */
    public static <T> T checkNotNull(T value) {
        return FunctionArgs.checkNotNull(value);
    }
}
