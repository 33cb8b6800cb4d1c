package app.ads2;

public final class ShutdownNotifier implements ShutdownListener {
    
    public static final ShutdownListener INSTANCE = new ShutdownNotifier();
    
    public final void onShutdown(Object o) {
        // The argument must be an AdEventRelay; any other type throws ClassCastException.
        AdEventRelay adEventRelay = (AdEventRelay)o;
        adEventRelay.execute2();
    }
}
