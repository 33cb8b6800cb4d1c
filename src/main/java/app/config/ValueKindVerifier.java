/*
 * Accepts an int only when ValueKind.forNumber maps it to a constant; one stateless shared
 * instance.
 */
package app.config;

public final class ValueKindVerifier implements IntFilter {
    public static final IntFilter INSTANCE = new ValueKindVerifier();

    @Override
    public final boolean test(int value) {
        return ValueKind.forNumber(value) != null;
    }
}
