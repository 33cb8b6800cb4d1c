package app.ads2;

import java.util.Set;

/** The SignalProducer subscribers, each told on its own executor. */
public final class SignalSet extends ListenerRegistry3<SignalProducer> {
    public SignalSet(Set<TaskWithExecutor<SignalProducer>> subscribers) {
        super(subscribers);
    }
}
