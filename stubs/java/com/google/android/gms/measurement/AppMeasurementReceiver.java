package com.google.android.gms.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Play services' in-app measurement receiver (not in this tree), which the app
 * declares beside AppMeasurementService: the analytics client (app.measurement.ClientInfo) uses the
 * in-app service only when the app declares both. Nothing in the client broadcasts to it, so it
 * does nothing.
 */
public class AppMeasurementReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
