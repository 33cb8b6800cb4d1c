package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import app.measurement.MeasurementManager;

/**
 * The app's entry to its analytics client: getInstance brings up the process's
 * MeasurementManager (the client in app.measurement) on first use and hands back one wrapper for
 * it.
 */
public final class FirebaseAnalytics {
    public static volatile FirebaseAnalytics instance;
    public final MeasurementManager manager;

    public FirebaseAnalytics(MeasurementManager manager) {
        this.manager = manager;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(MeasurementManager.getInstance(context, null, null));
                }
            }
        }
        return instance;
    }

    /** Logs an app event with its parameters (origin "app"), checked by the public naming rules. */
    public final void logEvent(String name, Bundle params) {
        manager.getAppLifecycle().handleScreenEvent(null, name, params, false, true, manager.clock.wallTimeMillis());
    }

    /** The app's Firebase instance id; the analytics client reads it by reflection. */
    public final String getFirebaseInstanceId() {
        return FirebaseInstanceId.getInstance().getId();
    }
}
