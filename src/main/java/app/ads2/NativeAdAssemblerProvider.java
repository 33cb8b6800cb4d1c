package app.ads2;

import java.util.concurrent.Executor;

/**
 * The RTB native ad's web view manager. Stand-in: the native ad's own page (its template and where
 * it loads from) is not in the tree, so the manager has no web view (WebViewManager allows null)
 * and a latch that is never met; binding runs on the shared executor given. The page's inputs (the
 * widget, session, request adapter and name) are taken and not used.
 */
public final class NativeAdAssemblerProvider implements Supplier<WebViewManager> {
    public final Provider3<OmidConfig> omidConfig;
    public final Provider3<UnifiedNativeAssets> assets;
    public final Provider3<Executor> executor;
    public final Provider3<Executor> directExecutor;
    public final Provider3<?> videoController;

    public NativeAdAssemblerProvider(Provider3<?> widget, Provider3<?> session, Provider3<OmidConfig> omidConfig,
            Provider3<UnifiedNativeAssets> assets, Provider3<?> requestAdapter, Provider3<?> requestName,
            Provider3<Executor> executor, Provider3<Executor> directExecutor, Provider3<?> videoController) {
        this.omidConfig = omidConfig;
        this.assets = assets;
        this.executor = executor;
        this.directExecutor = directExecutor;
        this.videoController = videoController;
    }

    @Override
    public final WebViewManager get() {
        return new WebViewManager(this.executor.get(), null, new OneShotLatch());
    }
}
