/*
 * Casts each accepted value to AdEventRelay and does nothing else.
 */
package app.ads2;

public final class NoOpConsumer3 implements Consumer3 {
    public static final Consumer3 INSTANCE = new NoOpConsumer3();

    public final void accept(Object obj) {
        AdEventRelay adEventRelay = (AdEventRelay) obj;
    }
}
