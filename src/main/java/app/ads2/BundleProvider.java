package app.ads2;

import app.parse.AppLogs;
import android.os.Bundle;

/**
 * Supplier that builds a new BundleFetcher on each get call from the shared default thread pool
 * and the bundle held in an AppInfoHolder's info.
 */
public final class BundleProvider implements Supplier {
    public final Provider3<Bundle> bundleProvider;

    public BundleProvider(Provider3<ListenableExecutorService> provider, Provider3<Bundle> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        AppLogs.FunctionArgs.checkNotNull(executor);
        // The injected provider is cast to AppInfoHolder, so any other provider implementation
        // fails here with a ClassCastException.
        AppInfo info = ((AppInfoHolder) bundleProvider).info;
        Bundle bundle = info.bundle;
        return new BundleFetcher(executor, bundle);
    }
}
