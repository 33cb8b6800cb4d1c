package app.ads2;

import java.util.concurrent.Callable;

/** Asks the measurement service, through the bridge's proxy, for the app instance id. */
public final class AppMeasurementApiStub implements Callable<String> {
    public final FirebaseAnalyticsBridge bridge;

    public AppMeasurementApiStub(FirebaseAnalyticsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final String call() {
        return this.bridge.callWithProxy("getAppInstanceId", null, AppMeasurementService::getAppInstanceId);
    }
}
