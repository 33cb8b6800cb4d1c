/*
 * Builds a new BlockedImpressionReporter on every call from the provided context and a freshly
 * created session from the shared session store.
 */
package app.ads2;

import android.content.Context;

import ads.signals.AdsComponents;

public final class ContextBoundProvider implements Supplier {
    private final Provider3<Context> contextProvider;

    public ContextBoundProvider(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BlockedImpressionReporter get() {
        // The provider must be a ContextProvider5, or this cast throws ClassCastException.
        Context context = ((ContextProvider5) contextProvider).getContext();
        BlockedImpressionReporter blockedImpressionError = new BlockedImpressionReporter(context, AdsComponents.instance.sessionStore.create());
        return (blockedImpressionError);
    }
}
