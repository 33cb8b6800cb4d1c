/*
 * A settable future for a ParcelableFileHolder whose cancel unbinds the owning service connection
 * and then returns the delegate's cancel result.
 */
package app.ads2;

public final class CancelableFuture extends SettableFutureImpl<ParcelableFileHolder>
{
    public final ServiceConnectionHolder owner;

    public CancelableFuture(final ServiceConnectionHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean cancel(final boolean b) {
        // Unbinding happens first, so it takes place even when the delegate's cancel returns
        // false.
        ServiceConnectionHolder.unbindSafely(this.owner);
        return this.delegate.cancel(b);
    }
}
