/*
 * Loads custom-tab ads. canLoad accepts a response only when the context is a live Activity and
 * the response carries a non-empty tab_url. loadAd parses that URL and passes it, with this
 * launcher, to CustomTabLoadFunction on the executor.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.Executor;

public final class CustomTabLauncher implements AdLoader2<CustomTabResult> {

    public final Context context;
    public final AdRequestLoader handler;
    public final Executor executor;
    public final ConfigGenerator loader;

    @Override
    public final ExecutingFuture<CustomTabResult> loadAd(ConfigPair event, AdResponse response) {
        Uri uri = null;

        try {
            // A missing key or a null adUnitId throws here and is caught below.
            String str = response.adUnitId.getString("tab_url");

            if (str != null) {
                uri = Uri.parse(str);
            }
        } catch (Exception exception) {
            // Any failure leaves uri null, and the load still goes ahead with that null.
            uri = null;
        }

        // Chains off an already-completed null future, so the load function runs on the executor
        // rather than on the calling thread.
        return AdsApi.Preconditions.transformAsync(AdsApi.Preconditions.immediate(null), new CustomTabLoadFunction(this, uri, event, response), executor);
    }

    @Override
    public final boolean canLoad(ConfigPair event, AdResponse response) {
        boolean canLoad = false;

        if ((context instanceof Activity) && ((ActivityUtils.isAlive(context)))) {
            String url = null;

            try {
                url = response.adUnitId.getString("tab_url");
            } catch (Exception exception) {
                url = null;
            }

            // TextUtils.isEmpty is true for both null and "", so a missing or blank tab_url makes
            // canLoad false.
            if (!TextUtils.isEmpty(url)) {
                canLoad = true;
            }
        }

        return canLoad;
    }

    public CustomTabLauncher(Context context, Executor executor, AdRequestLoader handler, ConfigGenerator loader) {
        this.context = context;
        this.handler = handler;
        this.executor = executor;
        this.loader = loader;
    }
}
