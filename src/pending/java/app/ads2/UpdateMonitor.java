package app.ads2;

import android.content.Context;

import java.util.Set;

/** The update listeners of an ad's session, with the context and the response they concern. */
public final class UpdateMonitor extends ListenerRegistry3<UpdateListener> {
    public final Context context;
    public final AdResponse response;

    public UpdateMonitor(Context context, Set<TaskWithExecutor<UpdateListener>> listeners, AdResponse response) {
        super(listeners);
        this.context = context;
        this.response = response;
    }
}
