/*
 * Supplier that builds a new PrefsBundleSource on each get call from the shared default thread
 * pool and the Context from a ContextProvider3.
 */
package app.ads2;

import app.parse.AppLogs;
import android.content.Context;

public final class ContextProvider2 implements Supplier {
    public final Provider3<Context> contextProvider;

    public ContextProvider2(Provider3<ListenableExecutorService> provider, Provider3<Context> provider2) {
        this.contextProvider = provider2;
    }

    @Override
    public final Object get() {
        ListenableExecutorService listeningExecutorService = ThreadPools.DEFAULT;
        AppLogs.FunctionArgs.checkNotNull(listeningExecutorService);
        // The injected provider must be a ContextProvider3; any other implementation fails this
        // cast with a ClassCastException.
        Context context = ((ContextProvider3) contextProvider).getContext();
        return new PrefsBundleSource(listeningExecutorService, context);
    }
}
