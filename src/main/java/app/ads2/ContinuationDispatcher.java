package app.ads2;

import java.util.Set;

/** The continuations of an ad, each with the executor it is run on. */
public final class ContinuationDispatcher extends ListenerRegistry3<Continuable> {
    public ContinuationDispatcher(Set<TaskWithExecutor<Continuable>> listeners) {
        super(listeners);
    }
}
