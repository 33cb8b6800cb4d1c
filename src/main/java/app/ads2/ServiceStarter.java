/*
 * Listener that, on each update, starts device-info collection through AdsComponents. It passes
 * the context, ad unit id, ad size text and media type captured at construction.
 */
package app.ads2;

import android.content.Context;

import ads.signals.AdsComponents;

public final class ServiceStarter implements AdListener {
    public final AdConfig2 config;
    public final Context context;
    public final MediaConfig options;
    public final AdResponse sessionId;

    public ServiceStarter(Context context, AdConfig2 config, AdResponse response, MediaConfig options) {
        this.context = context;
        this.config = config;
        this.sessionId = response;
        this.options = options;
    }

    @Override
    public void dispatchUpdate() {
        Context context = this.context;
        AdConfig2 config = this.config;
        AdResponse response = this.sessionId;
        MediaConfig options = this.options;
        // config, response, response.adSize and options must all be non-null, since any null here
        // throws NullPointerException inside dispatchUpdate.
        AdsComponents.instance.deviceInfo.start(context, config.adUnitId, response.adSize.toString(), options.type);
    }
}
