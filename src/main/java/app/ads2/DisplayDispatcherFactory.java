package app.ads2;

import java.util.Set;

/** Builds the DisplayDispatcher from its merged listener set. */
public final class DisplayDispatcherFactory implements Supplier<DisplayDispatcher> {
    public final Provider3<Set<TaskWithExecutor<DisplayListener>>> listeners;
    public final Provider3<AdResponse> adResponse;

    public DisplayDispatcherFactory(Provider3<Set<TaskWithExecutor<DisplayListener>>> listeners, Provider3<AdResponse> adResponse) {
        this.listeners = listeners;
        this.adResponse = adResponse;
    }

    @Override
    public final DisplayDispatcher get() {
        return new DisplayDispatcher(this.listeners.get(), this.adResponse.get());
    }
}
