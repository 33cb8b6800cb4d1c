/*
 * Singleton operation that tells each AdEventRelay it is applied to that its overlay was hidden.
 */
package app.ads2;

public final class ReleaseOnConsume implements ListenerOperation {
    public static final ReleaseOnConsume INSTANCE = new ReleaseOnConsume();

    @Override
    public final void accept(Object object) {
        ((AdEventRelay) object).onOverlayHidden();
    }
}
