/*
 * Handles a finished load by optionally fetching stored app settings and then running the
 * initializer. notifyError does nothing.
 */
package app.ads2;

import ads.AdIdState;
import ads.display.AdEventSink;
import ads.signals.AdsComponents;
import ads.signals.Preferences;

import android.content.Context;

public final class LoadCallbackImpl implements LoadCallback {
    public final Context context;
    public final MediaConfig requestParams;
    public final AdConfig2 adConfig;
    public final AdsInitializer2 completion;
    public final AdEventSink eventLogger;



    @Override
    public final void notifyError(ConfigPair uri) {
    }

    @Override
    public final void loadAd(ParcelableAdInfo parcelableAdResponseData) {


        // When the persist-on-load flag is set, app settings are fetched with the event sink's
        // session info, its value as the instance id, and the ad unit id.
        if (FlagsHolder.instance.flags.get(
                Flags2.PERSIST_ON_LOAD_ENABLED).booleanValue()) {

            AdIdState adsSessionInfo = this.eventLogger.getLogger();
            Preferences preferencesManager = AdsComponents.instance.preferences;
            Context context = this.context;
            AdConfig2 adConfig = this.adConfig;
            String appId = this.requestParams.adUnitId;
            // If there is no session info, null is passed both for the info and for its instance
            // id.
            String instanceId = adsSessionInfo != null ? adsSessionInfo.value : null;
            preferencesManager.fetchAppSettings(context, adConfig, false, adsSessionInfo,
                    instanceId, appId, null);
        }
        // The initializer runs whether or not the flag is set, after the fetch call returns.
        this.completion.initialize();
    }

    public LoadCallbackImpl(Context context, MediaConfig requestParams, AdConfig2 adConfig2, AdEventSink adExposureMonitor, AdsInitializer2 adsInitializer) {
        this.context = context;
        this.requestParams = requestParams;
        this.adConfig = adConfig2;
        this.eventLogger = adExposureMonitor;
        this.completion = adsInitializer;
    }
}
