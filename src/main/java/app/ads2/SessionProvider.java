/*
 * Supplier that hands out the ThreadPools default executor, checked not to be null, instead of
 * building one.
 */
package app.ads2;

import app.parse.AppLogs;

public final class SessionProvider implements Supplier {
    @Override
    public final Object get() {
        ListenableExecutorService listeningScheduledExecutorService = ThreadPools.DEFAULT;
        AppLogs.FunctionArgs.checkNotNull(listeningScheduledExecutorService);
        return listeningScheduledExecutorService;
    }
}
