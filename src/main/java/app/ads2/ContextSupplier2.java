/*
 * Creates a new ClientConfig from the provided context on each get(). The provider must be a
 * ContextProvider5, or the cast throws.
 */
package app.ads2;

import android.content.Context;

public final class ContextSupplier2 implements Supplier {
    public final Provider3<Context> contextProvider;

    public ContextSupplier2(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ClientConfig(((ContextProvider5) this.contextProvider).getContext());
    }
}
