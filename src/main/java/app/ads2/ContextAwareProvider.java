/*
 * Supplier that, on each get, pairs the ThreadPools.DEFAULT executor with the Context from the
 * context provider in a new ExecutorContext.
 */
package app.ads2;

import app.parse.FunctionArgs;

import android.content.Context;

public final class ContextAwareProvider implements Supplier {
    public final Provider3<Context> contextProvider;

    public ContextAwareProvider(Provider3<ListenableExecutorService> executorProvider, Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(executor);
        // The cast requires a ContextProvider3; any other Provider3 throws ClassCastException
        // here.
        Context context = ((ContextProvider3) this.contextProvider).getContext();
        return new ExecutorContext(executor, context);
    }
}
