package app.ads2;

import java.util.Set;

public final class ReportStateFactory implements Provider2<ReportState> {
    public final Provider3<Set<TaskWithExecutor<ReportListener>>> listeners;

    public ReportStateFactory(Provider3<Set<TaskWithExecutor<ReportListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final ReportState get() {
        return new ReportState(this.listeners.get());
    }
}
