/*
 * Singleton character matcher kept in INSTANCE and created once in the static initializer.
 */
package app.ads2;

public final class CharFilter extends NoneMatcher
{
    public static final CharFilter INSTANCE;

    @Override
    public final boolean matches(final char c) {
        throw null;
    }

    static {
        INSTANCE = new CharFilter();
    }
}
