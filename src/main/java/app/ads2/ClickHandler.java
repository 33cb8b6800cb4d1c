package app.ads2;

import java.util.Map;

import app.parse.AppLogs;

/**
 * The /click gmsg handler of an ad web view that records its pings: the click URL, with the
 * click parameters appended, is recorded or queued by AdRequestDispatcher.
 */
public final class ClickHandler implements ContextParamsHandler {
    public final ImpressionRecorder recorder;
    public final ReportQueue queue;

    public ClickHandler(ImpressionRecorder recorder, ReportQueue queue) {
        this.recorder = recorder;
        this.queue = queue;
    }

    @Override
    public final void handle(Object obj, Map map) {
        AdWebView2 webView = (AdWebView2) obj;
        String url = (String) map.get("u");
        if (url == null) {
            AppLogs.FunctionArgs.logError("URL missing from click GMSG.");
            return;
        }
        ExecutingFuture future = IntentBridgeHandlers.appendParametersToUrl(webView, url);
        future.execute(new FutureCallbackRunner<>(future, new AdRequestDispatcher(webView, this.recorder, this.queue)), ThreadPools.DEFAULT);
    }
}
