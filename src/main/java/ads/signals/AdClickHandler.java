/*
 * Forwards an ad click to click tracking, but only when tracking is enabled. If a JsBridge
 * messenger is present, the click URL is logged through it. Otherwise, when the tracking config
 * flag is set, each non-empty tracking URL template gets the URL-encoded click target in place of
 * {NAVIGATION_URL} and is pinged. isEnabled and isBlocked share one enabled check. clicked is a
 * public flag that isBlocked reads.
 */
package ads.signals;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.ads2.JsBridge;
import app.ads2.ParcelableStringList;
import ads.display.ConfigManager;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdClickHandler {
    public final Context context;
    public final JsBridge messenger;
    public final ParcelableStringList trackingConfig;

    public boolean clicked;

    //region Life Cycle
    public AdClickHandler(Context context, JsBridge messenger) {
        this.context = context;
        this.messenger = messenger;

        // Built with flag false and no URLs, so the ping loop in handleClick has nothing to send
        // for this config as constructed.
        this.trackingConfig = new ParcelableStringList(false, Collections.<String>emptyList());
    }
    //endregion

    //region Click tracking
    public final void handleClick(String url) {
        // Returns early unless the messenger's overlay info or the config flag enables tracking.
        final boolean hasClickTracking = isEnabled();
        if (!hasClickTracking) {
            return;
        }

        // A null URL becomes an empty string, so logging and Uri.encode get a non-null value.
        if (url == null) {
            url = "";
        }

        // The messenger is read once into a local. When it is present it takes priority, and no
        // pings are sent even if the config flag is set.
        final JsBridge messenger = this.messenger;
        if (messenger != null) {
            messenger.logEvent(url, null, 3);
        } else if (trackingConfig.flag) {
            List<String> trackingUrls = trackingConfig.values;
            if (trackingUrls != null) {
                for (String clickUrl : trackingUrls) {
                    if (!TextUtils.isEmpty(clickUrl)) {
                        // Example: template "t?u={NAVIGATION_URL}" with url "a b" becomes
                        // "t?u=a%20b". A template without the placeholder is pinged unchanged.
                        final String finalUrl = clickUrl.replace("{NAVIGATION_URL}", Uri.encode(url));
                        final ConfigManager sigPipeClickUrl = AdsComponents.instance.dataStore;
                        ConfigManager.ping(context, "", finalUrl);
                    }
                }
            }
        }
    }

    /**
     * @return {@code true} if click tracking is disabled or the clicked flag is set.
     */
    public final boolean isBlocked() {
        return !isEnabled() || clicked;
    }

    public final boolean isEnabled() {
        final JsBridge messenger = this.messenger;
        // && binds tighter than ||, so this is (messenger present and overlay enabled) or flag.
        // getOverlayInfo is only called on a non-null messenger.
        return messenger != null && messenger.getOverlayInfo().enabled || trackingConfig.flag;
    }
    //endregion
}
