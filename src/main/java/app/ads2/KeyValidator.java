package app.ads2;

import android.content.Context;
import android.os.Build;

import java.util.Map;

import ads.signals.AdsComponents;

/**
 * Puts the parameters every report carries into a reporter's parameter map: the client version,
 * the app's package, and the device's OS release, API level and name. The tree does not give
 * these parameters' keys; the ones below are chosen here.
 */
public final class KeyValidator {
    public final Context context;
    public final AdConfig2 adConfig;

    public KeyValidator(Context context, AdConfig2 adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    public final void register(Map<String, String> params) {
        params.put("sdkVersion", this.adConfig.adUnitId);
        params.put("app", this.context.getPackageName());
        params.put("os", Build.VERSION.RELEASE);
        params.put("api_v", String.valueOf(Build.VERSION.SDK_INT));
        params.put("device", AdsComponents.instance.dataStore.getDeviceName());
    }
}
