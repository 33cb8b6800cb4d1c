package app.ads2;

import java.util.Set;

/** The impression listeners of an ad, each with the executor it is told on. */
public final class ImpressionDispatcher extends ListenerRegistry3<ImpressionListener> {
    public ImpressionDispatcher(Set<TaskWithExecutor<ImpressionListener>> listeners) {
        super(listeners);
    }
}
