/*
 * Supplier that wraps the context from the given provider in a new AppContextHolder on each get.
 */
package app.ads2;

import android.content.Context;
import app.measurement.AppContextHolder;

import app.measurement.AppContextHolder;

public final class ContextProvider6 implements Supplier {
    public final Provider3<Context> contextSupplier;

    public ContextProvider6(Provider3<Context> contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    @Override
    public final Object get() {
        // The provider must be a ContextProvider3; any other Provider3 fails the cast with
        // ClassCastException.
        return new AppContextHolder(((ContextProvider3) this.contextSupplier).getContext());
    }
}
