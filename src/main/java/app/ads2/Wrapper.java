/*
 * Immutable holder for one ScheduledTask delegate.
 */
package app.ads2;

public final class Wrapper {
    public final ScheduledTask delegate;

    public Wrapper(ScheduledTask delegate) {
        this.delegate = delegate;
    }
}
