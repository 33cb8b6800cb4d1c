package app.ads2;

import java.util.Map;

import ads.overlay.AdOverlayParcel;
import ads.signals.AdClickHandler;
import app.parse.AppLogs;

/**
 * The "/open" gmsg: the ad asks to open the URL in "u". As AdWebViewClient does for a link, an
 * unblocked click handler takes the URL; else it opens in an ad overlay as a VIEW intent.
 * INSTANCE has no click handler, so it always opens the overlay.
 */
public final class OpenHandler<T extends AdWebView2> implements ContextParamsHandler<T> {
    public static final OpenHandler<AdWebView2> INSTANCE = new OpenHandler<>(null, null, null, null, null);

    public final AdClickHandler clickHandler;
    public final NavigationWrapper navigation;
    public final ReportQueue cacheWriterFactory;
    public final RequestConfig requestConfig;
    public final ResponseProvider responseProvider;

    public OpenHandler(AdClickHandler clickHandler, NavigationWrapper navigation, ReportQueue cacheWriterFactory,
            RequestConfig requestConfig, ResponseProvider responseProvider) {
        this.clickHandler = clickHandler;
        this.navigation = navigation;
        this.cacheWriterFactory = cacheWriterFactory;
        this.requestConfig = requestConfig;
        this.responseProvider = responseProvider;
    }

    @Override
    public final void handle(T webView, Map<String, String> params) {
        String url = params.get("u");
        if (url == null) {
            AppLogs.logWarning("URL missing from open GMSG.");
            return;
        }
        AdClickHandler handler = this.clickHandler;
        if (handler != null && !handler.isBlocked()) {
            handler.handleClick(url);
            return;
        }
        webView.getAdState().openOverlay(
                new AdOverlayParcel("android.intent.action.VIEW", url, null, null, null, null, null, null));
    }
}
