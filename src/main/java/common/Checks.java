package common;

import app.common.Preconditions;

/**
 * Argument checks, under the names its callers use.
 */
public final class Checks {
    public static <T> T notNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String notEmpty(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    private Checks() {
    }
}
