/*
 * Maps an AdResponse to a TouchHandler built on the stored Context, filling it with the response's
 * debug string and ad size plus the ad unit ids of the stored config and targeting.
 */
package app.ads2;

import android.content.Context;

import ads.display.TouchHandler;

public final class ClientInfoMapper implements Transformer {

    public final Context context;
    public final AdConfig2 config;
    public final MediaConfig targeting;

    @Override
    public final Object apply(Object object) {

        Context context = this.context;
        AdConfig2 config = this.config;
        MediaConfig targeting = this.targeting;

        AdResponse response = (AdResponse) object;
        TouchHandler clientInfo = new TouchHandler(context);

        clientInfo.category = response.debugDialogString;
        // adSize must be non-null, since toString is called on it directly.
        clientInfo.signals = response.adSize.toString();
        clientInfo.label = config.adUnitId;
        clientInfo.value = targeting.adUnitId;

        return clientInfo;
    }

    public ClientInfoMapper(Context context, AdConfig2 config, MediaConfig targeting) {
        this.context = context;
        this.config = config;
        this.targeting = targeting;
    }
}
