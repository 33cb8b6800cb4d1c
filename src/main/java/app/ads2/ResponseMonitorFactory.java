package app.ads2;

import java.util.Set;

/** The registry of the session's label holders, told when the app's state changes. */
public final class ResponseMonitorFactory implements Provider2<AppStateListenerRegistry> {
    public final Provider3<Set<TaskWithExecutor<ListHolder>>> listeners;

    public ResponseMonitorFactory(Provider3<Set<TaskWithExecutor<ListHolder>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final AppStateListenerRegistry get() {
        return new AppStateListenerRegistry(this.listeners.get());
    }
}
