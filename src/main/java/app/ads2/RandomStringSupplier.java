/*
 * Returns a random non-negative int as a decimal string. Masking with Integer.MAX_VALUE clears the
 * sign bit, so -5 becomes 2147483643.
 */
package app.ads2;

import app.common.Checks;

public final class RandomStringSupplier implements Supplier {
    @Override
    public final Object get() {
        String valueOf = String.valueOf(AppComponents.components.random.nextInt() & Integer.MAX_VALUE);
        Checks.checkNotNull(valueOf);
        return valueOf;
    }
}
