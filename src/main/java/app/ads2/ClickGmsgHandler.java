/*
 * Handles a click message from an AdWebView2 by reading the URL under key "u". It hands that URL
 * to IntentBridgeHandlers.appendParametersToUrl and runs the resulting future on the default
 * thread pool, with a StringLogSender bound to the same web view as its callback.
 */
package app.ads2;

import app.parse.AppLogs;

import java.util.Map;

public final class ClickGmsgHandler implements ContextParamsHandler {
    public static final ContextParamsHandler INSTANCE = new ClickGmsgHandler();

    @Override // app.ads2.ContextParamsHandler
    public final void handle(Object obj, Map map) {
        AdWebView2 webView = (AdWebView2) obj;
        ContextParamsHandler<AdWebView2> contextParamsHandler = IntentBridgeHandlers.pingHandler;
        String str = (String) map.get("u");
        // A message without "u" is logged as an error and dropped, and no task is started.
        if (str == null) {
            AppLogs.FunctionArgs.logError("URL missing from click GMSG.");
            return;
        }
        ExecutingFuture executingFutureAppendParametersToUrl = IntentBridgeHandlers.appendParametersToUrl(webView, str);
        StringLogSender stringLogSender = new StringLogSender(webView);
        ListenableExecutorService executorService = ThreadPools.DEFAULT;
        // The callback runner gets the future itself, so the sender is driven by that future's
        // outcome.
        executingFutureAppendParametersToUrl.execute(new FutureCallbackRunner<>(executingFutureAppendParametersToUrl, stringLogSender), executorService);
    }
}
