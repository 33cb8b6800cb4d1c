package app.ads2;

import ads.util.Preconditions;

import java.util.Map;

/** The "/appEvent" message of a web view: its name and info go to the web view's app event listener. */
public final class AppEventHandler implements ContextParamsHandler<AdWebView2> {
    public static final ContextParamsHandler<AdWebView2> INSTANCE = new AppEventHandler();

    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        String name = params.get("name");
        if (name == null) {
            Preconditions.warn("App event with no name parameter.");
            return;
        }
        AdWebViewClient client = webView.getAdState();
        if (client != null && client.appEventHandler != null) {
            client.appEventHandler.onCustomEvent(name, params.get("info"));
        }
    }
}
