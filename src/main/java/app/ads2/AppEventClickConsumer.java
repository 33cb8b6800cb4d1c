package app.ads2;

/** Passes an ad click on to an app event bridge. */
public final class AppEventClickConsumer implements ThrowingConsumer<AppEventBridge> {
    public static final AppEventClickConsumer INSTANCE = new AppEventClickConsumer();

    @Override
    public final void accept(AppEventBridge bridge) {
        bridge.onAdClicked();
    }
}
