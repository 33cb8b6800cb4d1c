package app.ads2;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.parse.Clock;

/**
 * Fills the macros of an ad's tracking URLs (RewardedAdLoader.macroProcessor): the SDK version and, where
 * given, the view signals and the ad id.
 */
public final class ResponseConverter {
    public final Clock clock;
    public final String sdkVersion;
    public final String userAgent;
    public final RewardItem reward;

    public ResponseConverter(Clock clock, String sdkVersion, String userAgent, RewardItem reward) {
        this.clock = clock;
        this.sdkVersion = sdkVersion;
        this.userAgent = userAgent;
        this.reward = reward;
    }

    public final List<String> renderWithMacros(ConfigPair request, AdResponse response, List<String> urls) {
        return buildRenderUrls(request, response, false, null, null, urls);
    }

    /** repeat: the URLs are sent again for an ad already shown. */
    public final List<String> buildRenderUrls(ConfigPair request, AdResponse response, boolean repeat, String signals, String adId, List<String> urls) {
        ArrayList<String> rendered = new ArrayList<>();
        for (String url : urls) {
            String filled = appendParam(url, "@gw_sdkver@", sdkVersion);
            if (!TextUtils.isEmpty(signals)) {
                filled = Uri.parse(filled).buildUpon().appendQueryParameter("signals", signals).build().toString();
            }
            if (!TextUtils.isEmpty(adId)) {
                filled = Uri.parse(filled).buildUpon().appendQueryParameter("adid", adId).build().toString();
            }
            if (repeat) {
                filled = Uri.parse(filled).buildUpon().appendQueryParameter("repeat", "1").build().toString();
            }
            rendered.add(filled);
        }
        return rendered;
    }

    /** The URL with every occurrence of the macro replaced by the value (an empty macro matches nothing). */
    public static String appendParam(String url, String macro, String value) {
        if (TextUtils.isEmpty(macro)) {
            return url;
        }
        return url.replace(macro, value == null ? "" : value);
    }
}
