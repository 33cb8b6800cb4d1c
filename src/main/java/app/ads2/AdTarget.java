package app.ads2;

import java.util.Set;

/** The open listeners (tasks) told once an ad is shown (TaskListener tells them), each with its executor. */
public final class AdTarget extends ListenerRegistry3<Task> {
    public AdTarget(Set<TaskWithExecutor<Task>> listeners) {
        super(listeners);
    }
}
