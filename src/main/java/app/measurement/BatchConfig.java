package app.measurement;

import android.content.Context;

import common.Preconditions;

/**
 * The service side's manager: the components built on it (ScopedContext and its subclasses) reach
 * the measurement runtime and the app context through it, and it counts how many of its
 * components were constructed and how many were initialized.
 */
public class BatchConfig {
    public final MeasurementManager runtime;
    public final Context context;
    public int constructedCount;
    public int initializedCount;

    public BatchConfig(MeasurementManager runtime) {
        Preconditions.checkNotNull(runtime);
        this.runtime = runtime;
        this.context = runtime.getContext();
    }
}
