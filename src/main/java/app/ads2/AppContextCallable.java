package app.ads2;

import java.util.concurrent.Callable;

public final class AppContextCallable implements Callable<ContextHolder> {
    public final AppContextProvider owner;

    public AppContextCallable(AppContextProvider owner) {
        this.owner = owner;
    }

    @Override
    public final ContextHolder call() {
        return new ContextHolder(this.owner.context);
    }
}
