/*
 * A StringCombiner whose combine ignores both arguments and always returns null; one shared
 * instance is exposed.
 */
package app.measurement;

public final class NullResolver implements StringCombiner {

    public static final StringCombiner INSTANCE = new NullResolver();

    @Override
    public final String combine(String str, String str2) {
        return null;
    }
}
