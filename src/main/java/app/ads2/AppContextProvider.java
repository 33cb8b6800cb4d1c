/*
 * Produces a ContextHolder asynchronously. Each get submits an AppContextCallable, built from this
 * provider, to the stored executor and hands back the resulting future.
 */
package app.ads2;

import android.content.Context;

public final class AppContextProvider implements Producer2<ContextHolder> {
    public final ListenableExecutorService executorService;
    public final Context context;

    /**
     * Both values are kept as given, and the callable reads them later on the executor thread.
     */
    public AppContextProvider(ListenableExecutorService executorType, Context context) {
        this.executorService = executorType;
        this.context = context;
    }

    @Override
    public final ExecutingFuture<ContextHolder> get() {
        // The work runs on executorService; get returns a future without blocking.
        return this.executorService.submitListenable(new AppContextCallable(this));
    }
}
