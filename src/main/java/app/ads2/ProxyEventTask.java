package app.ads2;

/**
 * Hands the measurement proxy to a listener once it is there; a failure is logged under the
 * method name, as the bridge's other proxy calls do.
 */
public final class ProxyEventTask implements Runnable {
    public final FirebaseAnalyticsBridge bridge;
    public final AdEventListener2 listener;
    public final String methodName;

    public ProxyEventTask(FirebaseAnalyticsBridge bridge, AdEventListener2 listener, String methodName) {
        this.bridge = bridge;
        this.listener = listener;
        this.methodName = methodName;
    }

    @Override
    public final void run() {
        try {
            this.listener.onEvent(this.bridge.measurementProxy.get());
        } catch (Exception e) {
            this.bridge.logInvokeError(this.methodName, false);
        }
    }
}
