/*
 * Each call wraps a freshly fetched web view in a WebViewConfig and pairs it with the serial
 * thread pool. The source must be a ConfigProvider6.
 */
package app.ads2;

public final class TaskWithExecutorProvider implements Supplier {
    public final Provider3<WebViewConfig> source;

    @Override
    public final Object get() {
        AdWebView2 adWebView2 = ((ConfigProvider6) this.source).webViewProvider.get();
        WebViewConfig adWebViewHolder = new WebViewConfig(adWebView2);
        return new TaskWithExecutor<>(adWebViewHolder, ThreadPools.SERIAL);
    }

    public TaskWithExecutorProvider(ConfigModule configModule, Provider3<WebViewConfig> provider3) {
        this.source = provider3;
    }
}
