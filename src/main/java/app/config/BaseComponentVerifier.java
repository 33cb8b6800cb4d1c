/*
 * Accepts an int only when ComparisonType.forNumber maps it to a non-null constant; one shared
 * stateless instance serves all callers.
 */
package app.config;

public final class BaseComponentVerifier implements IntFilter {
    public static final IntFilter INSTANCE = new BaseComponentVerifier();

    @Override
    public final boolean test(int value) {
        return ComparisonType.forNumber(value) != null;
    }
}
