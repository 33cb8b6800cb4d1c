package app.ads2;

import java.util.Set;

/** The response listeners of an ad's session, each told on its own executor. */
public final class ResponseMonitor extends ListenerRegistry3<ResponseState> {
    public ResponseMonitor(Set<TaskWithExecutor<ResponseState>> listeners) {
        super(listeners);
    }
}
