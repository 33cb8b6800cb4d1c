package app.ads2;

import java.util.Set;

/** The report listeners of an ad's session, each told on its own executor. */
public final class ReportState extends ListenerRegistry3<ReportListener> {
    public ReportState(Set<TaskWithExecutor<ReportListener>> listeners) {
        super(listeners);
    }
}
