package com.google.firebase.analytics;

import android.content.Context;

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

    /** The app's Firebase instance id; the analytics client reads it by reflection. */
    public final String getFirebaseInstanceId() {
        return FirebaseInstanceId.getInstance().getId();
    }
}
