package app.ads2;

import java.util.Set;

// The SetElement listeners, each with the executor it is notified on.
public final class SetHolder extends ListenerRegistry3<SetElement> {
    public SetHolder(Set<TaskWithExecutor<SetElement>> set) {
        super(set);
    }
}
