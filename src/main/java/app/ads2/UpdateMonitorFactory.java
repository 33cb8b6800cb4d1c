package app.ads2;

import android.content.Context;

import java.util.Set;

/** The registry of the ad's view listeners, for the context and the response they concern. */
public final class UpdateMonitorFactory implements Provider2<ViewProvider2> {
    public final Provider3<Context> context;
    public final Provider3<Set<TaskWithExecutor<AdEventListener3>>> listeners;
    public final Provider3<AdResponse> response;

    public UpdateMonitorFactory(Provider3<Context> context, Provider3<Set<TaskWithExecutor<AdEventListener3>>> listeners, Provider3<AdResponse> response) {
        this.context = context;
        this.listeners = listeners;
        this.response = response;
    }

    /** The registry takes no response: ViewProvider2 is made from the context and listeners alone. */
    @Override
    public final ViewProvider2 get() {
        return new ViewProvider2(this.context.get(), this.listeners.get());
    }
}
