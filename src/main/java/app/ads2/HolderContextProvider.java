/*
 * Supplier that creates a new JsonSourceProvider on every call, using the context from a provider
 * that must be a ContextProvider5.
 */
package app.ads2;

import android.content.Context;

public final class HolderContextProvider implements Supplier {
    public final Provider2<Context> contextProvider;

    public HolderContextProvider(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new JsonSourceProvider(((ContextProvider5) this.contextProvider).getContext());
    }
}
