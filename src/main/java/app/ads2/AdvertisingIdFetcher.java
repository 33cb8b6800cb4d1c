/*
 * Looks up the advertising id info for the stored context and completes the future with it. When
 * the lookup fails with an IO, illegal-state or parcel error, the future is failed with that
 * exception and the error is logged.
 */
package app.ads2;

import android.content.Context;

import app.identity.AdIdClient;
import app.parcel.ParcelException;
import app.ads2.Preconditions;

import java.io.IOException;

/** Fetches the advertising id info and completes the given future with it. */
public final class AdvertisingIdFetcher implements Runnable {

    public final Context context;
    public final SettableFutureImpl callback;

    public AdvertisingIdFetcher(Context context, SettableFutureImpl callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void run() {
        try {
            try {
                AdIdClient.IdInfo info = AdIdClient.getAdIdInfo(context);

                callback.set(info);
            } catch (IOException |
                    IllegalStateException | ParcelException e) {

                Exception e2 = e;
                // The future is failed before the log call, so the failure reaches waiters even if
                // logging throws.
                callback.setException(e2);
                Preconditions.error("Exception while getting advertising Id info", e2);
            }
        } catch (Throwable thrown) {
            // Any other throwable, including one raised while completing the future, escapes run
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
