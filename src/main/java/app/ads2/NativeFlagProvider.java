/*
 * Supplier that returns the constant string "native" on every get call.
 */
package app.ads2;

public final class NativeFlagProvider implements Supplier {
    @Override
    public final Object get() {
        return "native";
    }
}
