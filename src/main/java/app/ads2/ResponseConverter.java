package app.ads2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.parse.Clock;

/**
 * Fills the macros of an ad's tracking URLs (RewardedAdLoader.macroProcessor).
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

    /**
     * repeat: the URLs are sent again for an ad already shown. The macros for the signals, the ad
     * id and the repeat flag are hidden in the tree, so only the SDK version is filled.
     */
    public final List<String> buildRenderUrls(ConfigPair request, AdResponse response, boolean repeat, String signals, String adId, List<String> urls) {
        ArrayList<String> rendered = new ArrayList<>();
        for (String url : urls) {
            rendered.add(appendParam(url, "@gw_sdkver@", sdkVersion));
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
