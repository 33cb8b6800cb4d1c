/*
 * Transformer that wraps a non-null String in an AttestationTokenPutter and maps null to null.
 */
package app.ads2;

public final class NullableStringWrapper implements Transformer {
    public static final Transformer INSTANCE = new NullableStringWrapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        return str != null ? new AttestationTokenPutter(str) : null;
    }
}
