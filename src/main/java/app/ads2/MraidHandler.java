package app.ads2;

import java.util.Map;

import app.parse.AppLogs;

/**
 * The "/mraid" message of an ad's web view. The commands that the ad's script sends are not
 * named anywhere in this client, so each is logged and left unanswered.
 */
public final class MraidHandler implements ContextParamsHandler<AdWebView2> {
    public final ads.signals.AdClickHandler clickHandler;
    public final NavigationWrapper navigation;
    public final LoaderConfig loaderConfig;

    public MraidHandler(ads.signals.AdClickHandler clickHandler, NavigationWrapper navigation, LoaderConfig loaderConfig) {
        this.clickHandler = clickHandler;
        this.navigation = navigation;
        this.loaderConfig = loaderConfig;
    }

    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        AppLogs.debug("Unhandled MRAID message: " + params);
    }
}
