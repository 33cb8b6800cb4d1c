/*
 * Supplier that returns the immutable empty set from Collections on every get, whatever registry
 * it was built with.
 */
package app.ads2;

import java.util.Collections;
import java.util.Set;

import ads.util.Preconditions;

public final class EmptySetSupplier implements Supplier {
    public EmptySetSupplier(ListenerRegistry listenerRegistry) {
    }

    @Override
    public final Object get() {
        // Collections.emptySet returns one shared immutable instance, so callers cannot add to the
        // result.
        Set emptySet = Collections.emptySet();
        Preconditions.checkNotNull(emptySet);
        return emptySet;
    }
}
