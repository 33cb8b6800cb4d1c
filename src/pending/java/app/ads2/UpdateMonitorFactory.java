package app.ads2;

import android.content.Context;

import java.util.Set;

public final class UpdateMonitorFactory implements Provider2<UpdateMonitor> {
    public final Provider3<Context> context;
    public final Provider3<Set<TaskWithExecutor<UpdateListener>>> listeners;
    public final Provider3<AdResponse> response;

    public UpdateMonitorFactory(Provider3<Context> context, Provider3<Set<TaskWithExecutor<UpdateListener>>> listeners, Provider3<AdResponse> response) {
        this.context = context;
        this.listeners = listeners;
        this.response = response;
    }

    @Override
    public final UpdateMonitor get() {
        return new UpdateMonitor(this.context.get(), this.listeners.get(), this.response.get());
    }
}
