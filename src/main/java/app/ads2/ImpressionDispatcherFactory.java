package app.ads2;

import java.util.Set;

/** Builds the ImpressionDispatcher from its merged listener set. */
public final class ImpressionDispatcherFactory implements Supplier<ImpressionDispatcher> {
    public final Provider3<Set<TaskWithExecutor<ImpressionListener>>> listeners;

    public ImpressionDispatcherFactory(Provider3<Set<TaskWithExecutor<ImpressionListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final ImpressionDispatcher get() {
        return new ImpressionDispatcher(this.listeners.get());
    }
}
