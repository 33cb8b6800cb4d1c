package app.ads2;

import java.util.Set;

/** The listeners told once an ad is shown (TaskListener tells them), each with its executor. */
public final class AdTarget extends ListenerRegistry3<AdShownListener> {
    public AdTarget(Set<TaskWithExecutor<AdShownListener>> listeners) {
        super(listeners);
    }
}
