/*
 * Turns a loaded ad response into a ready ad. It sizes a layout from the response density, gets a
 * web view from the creator's signals source and wraps it in view params. It then builds an
 * AppComponent3 from the creator's client info and attaches the view tracker. It closes the web
 * view when the component's config future completes. Finally it returns a future that waits for
 * the web view to load the response's base URL and HTML, mapped through AdResultFunction. Any
 * throwable on the way is rethrown as is.
 */
package app.ads2;

import android.view.View;

import app.parse.FunctionArgs;

/**
 * Creates the web view for a loaded ad response, builds its component and waits until its view
 * has loaded.
 */
public final class AdLoadFunction implements AsyncFunction {

    public final AsyncAdCreator adsLoader;
    public final ConfigPair adConfig;
    public final AdResponse adOptions;

    public AdLoadFunction(AsyncAdCreator adsLoader, ConfigPair adConfig, AdResponse adOptions) {
        this.adsLoader = adsLoader;
        this.adConfig = adConfig;
        this.adOptions = adOptions;
    }

    @Override
    public final ExecutingFuture apply(Object obj) {
        try {
            AsyncAdCreator creator = adsLoader;
            ConfigPair configPair = adConfig;
            AdResponse adResponse = adOptions;
            AdLayoutParams layoutParams = FunctionArgs.buildAdLayoutParams(creator.context, adResponse.density);

            AdWebView2 webView = creator.signalsSource.createAdLoader(layoutParams, adResponse, configPair.right.right);

            ClientInfo adConfigSource = creator.adConfig;
            AdRequestConfig2 adRequestConfig2 = new AdRequestConfig2(configPair, adResponse, null);
            AdSize layoutSize = FunctionArgs.toAdSize(layoutParams);

            AdViewParams viewParams =
                    new AdViewParams(
                            (View) webView, webView, layoutSize, adResponse.renderTimeoutMs, adResponse.useThirdPartyContainerHeight, adResponse.isCloseButtonEnabled);
            // The client info must also be a ParentComponent. Any other type throws
            // ClassCastException, which the catch below rethrows unchanged.
            ParentComponent componentFactory = (ParentComponent) adConfigSource;
            if (componentFactory != null) {

                AppComponent3 appComponent =
                        new AppComponent3(componentFactory, adRequestConfig2, viewParams);
                appComponent.adPresenter.get().attachTracker(webView, false, null);
                // DIRECT runs the close listener on whichever thread completes the config future.
                appComponent.getConfig().addListener(new CloseListener(webView), ThreadPools.DIRECT);

                ActiveViewTracker2 viewFactory = appComponent.adPresenter.get();
                AdResponse2 viewConfig = adResponse.overlayCallbacks;

                return FunctionArgs.transform(ActiveViewTracker2.loadAndWait(webView, viewConfig.baseUrl, viewConfig.html),
                        new AdResultFunction(appComponent), ThreadPools.DIRECT);

            } else {
                // A null client info ends here with a NullPointerException.
                throw null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only lets the compiler see that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
