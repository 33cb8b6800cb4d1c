/*
 * Creates an ad web view with the default size and the "native-omid" label, then points its
 * client's ready callback at a Finisher. It then loads the given HTML as data. The Finisher is
 * returned as this step's future; the input argument is not used. Any throwable raised while
 * creating the view or loading the page propagates unchanged.
 */
package app.ads2;

import android.content.Context;

import ads.signals.AdsComponents;

/** Creates a web view for native OMID and loads the given HTML into it. */
public final class NativeOmidWebViewCreator implements AsyncFunction {

    public final OmidCreatorParams creator;
    public final String html;

    public NativeOmidWebViewCreator(OmidCreatorParams creator, String html) {
        this.creator = creator;
        this.html = html;
    }

    @Override
    public ExecutingFuture apply(Object obj) {
        try {
            OmidCreatorParams params = creator;
            String html = this.html;

            WebViewFactory webViewFactory = AdsComponents.instance.jsonParser;

            Context context = params.context;
            AdSize2 size = AdSize2.defaultSize();
            String sdkVersion = "native-omid";
            GestureDetectorHolder moatTracker = params.gestureHolder;
            AdConfig2 adConfig = params.adConfig;

            // The casts below need the created view to be a WebViewWrapper whose ad state is an
            // AdWebViewClient, or they throw ClassCastException.
            AdWebView2 webViewWrapper =
                    WebViewFactory.createWebView(
                            context,
                            size,
                            sdkVersion,
                            false,
                            false,
                            moatTracker,
                            null,
                            adConfig,
                            null,
                            null,
                            params.preloader,
                            params.sessionOwner,
                            null,
                            null);

            // The ready callback is installed before loadData, so a ready signal raised during the
            // load still reaches the finisher.
            Finisher finisher = new Finisher(webViewWrapper);
            ((AdWebViewClient) ((WebViewWrapper) webViewWrapper).getAdState()).readyCallback =
                    new ReadyCallback(finisher);

            WebViewWrapper impl = (WebViewWrapper) webViewWrapper;
            // The HTML goes straight to the wrapped delegate as text/html in UTF-8.
            impl.delegate.loadData(html, "text/html", "UTF-8");

            // The caller's future completes when the finisher does, not when loadData returns.
            return finisher;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
