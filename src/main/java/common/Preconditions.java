package common;

/**
 * Argument checks, under the names its callers use.
 */
public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return app.common.Preconditions.checkNotNull(reference);
    }

    public static String checkNotEmpty(String string) {
        return app.common.Preconditions.checkNotEmpty(string);
    }

    private Preconditions() {
    }
}
