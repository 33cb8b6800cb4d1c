/*
 * On each update, starts device info collection with the context, ad unit id, ad size text and
 * media type taken from its stored config and response.
 */
package app.ads2;

import ads.signals.AdsComponents;
import android.content.Context;

public final class SettingsApplier implements AdListener {
    public final Context context;
    public final AdConfig2 appInfo;
    public final AdResponse request;
    public final MediaConfig settings;

    public SettingsApplier(Context context2, AdConfig2 adConfig, AdResponse response, MediaConfig mediaConfig) {
        this.context = context2;
        this.appInfo = adConfig;
        this.request = response;
        this.settings = mediaConfig;
    }

    @Override
    public final void dispatchUpdate() {
        Context context2 = this.context;
        AdConfig2 adConfig = this.appInfo;
        AdResponse response = this.request;
        MediaConfig mediaConfig = this.settings;
        // The ad size is passed as text through toString, so the response's ad size must be
        // non-null here.
        AdsComponents.instance.deviceInfo.start(context2, adConfig.adUnitId, response.adSize.toString(), mediaConfig.type);
    }
}
