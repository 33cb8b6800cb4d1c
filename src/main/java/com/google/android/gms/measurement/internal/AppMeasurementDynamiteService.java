package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementManager;

/**
 * The analytics client as offered to other code loaded in the process: it holds the manager that
 * its tasks (BundleTask, ClearEventTask, EventForwarder, ...) run against.
 */
public final class AppMeasurementDynamiteService {
    public MeasurementManager manager;

    public AppMeasurementDynamiteService(MeasurementManager manager) {
        this.manager = manager;
    }
}
