package app.ads2;

import android.os.Bundle;

/** Loads the signals of one request format, given the request's config and extras. */
public abstract class AbstractSignalLoader<T> {
    public abstract ExecutingFuture<T> loadSignals(MediaConfig mediaConfig, Bundle bundle);
}
