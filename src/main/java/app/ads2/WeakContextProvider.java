/*
 * Returns the holder's weak context reference, read anew on each get and passed through the null
 * check unchanged.
 */
package app.ads2;

public final class WeakContextProvider implements Supplier {
    public final AdsContextHolder holder;

    public WeakContextProvider(AdsContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        java.lang.ref.WeakReference contextRef = this.holder.contextRef;
        AdsApi.Preconditions.checkNotNull(contextRef);
        return contextRef;
    }
}
