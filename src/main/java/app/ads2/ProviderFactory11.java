/*
 * Supplier that returns the callback held by an AdStateProvider, checked non-null on each get.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ProviderFactory11 implements Supplier {
    public final AdStateProvider adState;

    public ProviderFactory11(AdStateProvider adStateProvider) {
        this.adState = adStateProvider;
    }

    @Override
    public final Object get() {
        RemoteEventCallback remoteEventCallback = this.adState.callback;
        // The callback is read at get time, so a callback assigned after construction is still
        // seen.
        FunctionArgs.checkNotNull(remoteEventCallback);
        return remoteEventCallback;
    }
}
