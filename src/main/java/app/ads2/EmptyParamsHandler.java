package app.ads2;

import java.util.Map;

/** A message handler that takes its message and does nothing with the parameters. */
public final class EmptyParamsHandler implements ContextParamsHandler<AdWebView2> {
    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
    }
}
