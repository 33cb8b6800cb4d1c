package app.ads2;

/** Passes the signals' readiness on to an app event bridge. */
public final class SignalConsumer implements ThrowingConsumer<AppEventBridge> {
    public static final SignalConsumer INSTANCE = new SignalConsumer();

    @Override
    public final void accept(AppEventBridge bridge) {
        bridge.onSignalReady();
    }
}
