package app.ads2;

import android.content.Context;

import java.util.concurrent.Callable;

/** Reads the app instance id from the measurement library by reflection, off the caller's thread. */
public final class AppMeasurementTask implements Callable<String> {
    public final FirebaseAnalyticsBridge bridge;
    public final Context context;

    public AppMeasurementTask(FirebaseAnalyticsBridge bridge, Context context) {
        this.bridge = bridge;
        this.context = context;
    }

    @Override
    public final String call() {
        return (String) this.bridge.invokeMeasurementMethod("getAppInstanceId", this.context);
    }
}
