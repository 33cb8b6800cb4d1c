/*
 * Supplier that pairs a callback task from the injected provider with the ThreadPools default
 * executor in a new RequestConfig on each get.
 */
package app.ads2;

import app.parse.AppLogs;

import java.util.concurrent.Executor;

public final class StateHolderProvider implements Supplier {
    public final Provider3<CallbackTask> cnProvider;

    public StateHolderProvider(Provider3<CallbackTask> cnProvider, Provider3<Executor> executor) {
        this.cnProvider = cnProvider;
    }

    @Override
    public final Object get() {
        // The provider is queried on every get, so each RequestConfig gets whatever task it yields
        // at that moment.
        CallbackTask uiThreadCallback = this.cnProvider.get();
        ListenableExecutorService scheduledListeningExecutorService = ThreadPools.DEFAULT;
        AppLogs.FunctionArgs.checkNotNull(scheduledListeningExecutorService);
        return new RequestConfig(uiThreadCallback, scheduledListeningExecutorService);
    }
}
