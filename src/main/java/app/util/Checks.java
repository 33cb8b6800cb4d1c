package app.util;

import app.common.Preconditions;

/**
 * Argument checks, under the names its callers use.
 */
public final class Checks {
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    private Checks() {
    }
}
