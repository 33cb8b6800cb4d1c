/*
 * Ad factory that also exposes its overlay event dispatcher and request parameters.
 */
package app.ads2;

public interface AppOpenAdLoader<AppOpenAd extends AdType> extends AdFactory<AppOpenAd> {
    AdEventDispatcher getOverlay();

    RequestParameters getRequest();
}
