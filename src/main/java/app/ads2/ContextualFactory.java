/*
 * Producer that, on each get, submits a new NetworkInfoCallable built from this factory to the
 * listenable scheduler and returns the future of the resulting network state.
 */
package app.ads2;

import android.content.Context;

public final class ContextualFactory implements Producer2<NetworkState> {
    public final ListenableExecutorService scheduler;
    public final Context context;

    @Override // app.ads2.Producer2
    public final ExecutingFuture<NetworkState> get() {
        return this.scheduler.submitListenable(new NetworkInfoCallable(this));
    }

    public ContextualFactory(ListenableExecutorService scheduler, Context context) {
        this.scheduler = scheduler;
        this.context = context;
    }
}
