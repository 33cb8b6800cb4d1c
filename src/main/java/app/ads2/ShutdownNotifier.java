/*
 * Stateless listener operation, shared through INSTANCE, that calls execute2 on each AdEventRelay
 * it is applied to.
 */
package app.ads2;

public final class ShutdownNotifier implements ListenerOperation {
    
    public static final ShutdownNotifier INSTANCE = new ShutdownNotifier();
    
    public final void accept(Object o) {
        AdEventRelay adEventRelay = (AdEventRelay)o;
        adEventRelay.execute2();
    }
}
