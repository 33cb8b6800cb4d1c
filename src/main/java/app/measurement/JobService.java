package app.measurement;

import android.content.Context;

/**
 * The measurement job service's helper: it holds the service it works for, which also answers
 * the JobServiceHost callbacks.
 */
public final class JobService {
    public final Context host;

    public JobService(Context host) {
        app.common.Preconditions.checkNotNull(host);
        this.host = host;
    }
}
