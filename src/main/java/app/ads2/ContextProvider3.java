/*
 * Supplier that returns the Context held by the wrapped provider; get gives the same value as
 * getContext.
 */
package app.ads2;

import android.content.Context;

public final class ContextProvider3 implements Supplier {

    public final Provider3<Context> contextSupplier;

    public ContextProvider3(ContextProvider5 contextModule, Provider3<Context> contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    public final Context getContext() {
        // The provider must be a ContextProvider5, or this cast throws ClassCastException.
        return ((ContextProvider5) contextSupplier).getContext();
    }

    @Override
    public final Object get() {
        return getContext();
    }
}
