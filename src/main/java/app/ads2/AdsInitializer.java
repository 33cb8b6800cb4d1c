/*
 * On notification, first passes the flag to the paired adapter's setEnabled. It then hands the
 * adapter's remote the context wrapped in an ObjectWrapper. A failure in the remote call is
 * wrapped as ApiException and then turned into AdapterShowException carrying the original cause.
 * Whatever escapes the outer block is rethrown unchanged.
 */
package app.ads2;

import android.content.Context;
import app.dynamic.ObjectWrapper;

public final class AdsInitializer implements ContextCallback {

    public final AdapterListenerPair pair;

    @Override
    public final void notify(final boolean update, final Context ctx) {
        try {
            final AdapterListenerPair pair = this.pair;
            // A ClassCastException from this cast is not caught by the inner handler. It reaches
            // the outer catch and is rethrown as is.
            AdapterDelegate adapterContainer = (AdapterDelegate) pair.adapter;
            try {
                adapterContainer.setEnabled(update);
                adapterContainer = (AdapterDelegate) pair.adapter;
                try {
                    adapterContainer.remote.setCertificate(new ObjectWrapper<>(ctx));
                } catch (final Throwable t) {
                    throw new ApiException(t);
                }
            } catch (final ApiException ex) {
                throw new AdapterShowException(ex.getCause());
            }
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public AdsInitializer(final AdapterListenerPair pair) {
        this.pair = pair;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at runtime, so the same throwable is thrown
        // without a throws clause.
        throw (T) thrown;
    }
}
