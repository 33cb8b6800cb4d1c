package app.ads2;

import java.util.Set;

public final class ResponseMonitorFactory implements Provider2<ResponseMonitor> {
    public final Provider3<Set<TaskWithExecutor<ResponseState>>> listeners;

    public ResponseMonitorFactory(Provider3<Set<TaskWithExecutor<ResponseState>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final ResponseMonitor get() {
        return new ResponseMonitor(this.listeners.get());
    }
}
