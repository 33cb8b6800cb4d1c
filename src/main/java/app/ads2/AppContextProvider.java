package app.ads2;

import android.content.Context;

public final class AppContextProvider implements Producer2<ContextHolder> {
    public final ExecutorType executorService;
    public final Context context;

    public AppContextProvider(ExecutorType executorType, Context context) {
        this.executorService = executorType;
        this.context = context;
    }

    @Override
    public final FutureResult<ContextHolder> produce() {
        // The work runs on executorService; produce returns a future without blocking.
        return this.executorService.submitListenable(new AppContextCallable(this));
    }
}
